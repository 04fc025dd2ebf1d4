/*
 * Provides a popup settings dialog shell with a title and Save, Cancel and Close buttons around a
 * layout that each subclass supplies. onCreateView inflates the parent layout, inserts the
 * subclass layout, binds the views and runs setupUi. setupUi sets the title, routes each button to
 * its abstract handler, calls initUi and clears the edit flag. Subclasses mark changes with
 * formEdited so dismissDialog asks before closing, and they can switch Save on and off together
 * with its colour.
 */
package com.fenbedor.sspsmartconnect.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

public abstract class CustomSettingPopupDialog extends DialogFragment {

    /**
     * Index 0 puts the subclass layout ahead of any children the container already holds.
     */
    private static final int MAIN_LAYOUT_POSITION = 0;

    @BindView(R.id.btDialogSave)
    Button btDialogSave;
    @BindView(R.id.btDialogCancel)
    Button btDialogCancel;
    @BindView(R.id.btDialogClose)
    Button btDialogClose;
    @BindView(R.id.tvDialogTitle)
    TextView tvDialogTitle;
    LinearLayout lnloLayoutContainer;

    /**
     * Set by formEdited and cleared by setupUi; when true, dismissDialog shows the exit warning
     * first.
     */
    private boolean mEdited = false;
    protected FragmentManager mFragmentManager;
    protected BasePresenter mBasePresenter;
    protected AbstractViewV2Fragment mParentView;
    protected String mExitWarning;

    /**
     * A dialog that the system re-creates, after a rotation or a restart of the process, has lost
     * the presenter, views and listeners that buildAndShow handed in, so it closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mExitWarning = context.getString(R.string.exit_warning);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The system back key goes to onBackPressed here, because under setCancelable(false) the
        // default back handling would do nothing. Without an activity the base dialog is returned,
        // and back is not routed.
        if (getActivity() != null) {
            return new Dialog(getActivity(), R.style.CustomPopupSettingDialogStyle) {
                @Override
                public void onBackPressed() {
                    CustomSettingPopupDialog.this.onBackPressed();
                }
            };
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_popup_setting_dialog_parent_layout, container, false);
        View dialogLayout = inflater.inflate(getLayoutId(), container, false);
        lnloLayoutContainer = view.findViewById(R.id.lnloLayoutContainer);
        lnloLayoutContainer.addView(dialogLayout, MAIN_LAYOUT_POSITION);
        // Binding must come before setupUi, which reads the title view and the three buttons.
        ButterKnife.bind(this, view);
        setupDialog();
        setupUi();

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        KeyboardUtil.hideKeyboard(getActivity());
    }

    private void setupDialog() {
        setCancelable(false);
    }

    protected void setupUi() {
        setupDialogUi();
        initUi();
        // Reset after initUi so values set while building the form are not taken as edits.
        formResetEditState();
    }

    private void setupDialogUi() {
        tvDialogTitle.setText(getTitleId());
        btDialogSave.setOnClickListener(view -> onButtonSaveClickedListener());
        btDialogCancel.setOnClickListener(view -> onButtonCancelClickedListener());
        btDialogClose.setOnClickListener(view -> onButtonCloseClickedListener());
    }

    protected abstract void onButtonSaveClickedListener();

    protected abstract void onButtonCancelClickedListener();

    protected abstract void onButtonCloseClickedListener();

    /**
     * No listener is notified here. Confirming the warning just closes the dialog, and declining
     * leaves it open.
     */
    protected void dismissDialog() {
        if (mEdited) {
            DialogUtils.showDialogConfirm(getContext(), mExitWarning, (dialog, which) -> dismiss(), null);
        } else {
            dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleId();

    protected abstract void initUi();

    protected void onBackPressed() {
        dismissDialog();
    }

    protected boolean isEdited() {
        return mEdited;
    }

    protected void formEdited() {
        mEdited = true;
    }

    protected void formResetEditState() {
        mEdited = false;
    }

    public void showDialog() {
        // With no fragment manager set, nothing is shown.
        if (mFragmentManager != null) {
            show(mFragmentManager, "dialog");
        }
    }

    /**
     * Greys out Save and stops its clicks, and enableSaveButton restores the accent colour. Both
     * need the bound button, so they must run after onCreateView.
     */
    protected void disableSaveButton() {
        btDialogSave.setEnabled(false);
        btDialogSave.setTextColor(getResources().getColor(R.color.grey_600));
    }

    protected void enableSaveButton() {
        btDialogSave.setEnabled(true);
        btDialogSave.setTextColor(getResources().getColor(R.color.accent));
    }
}
