/*
 * Provides a full-screen dialog shell whose shared parent layout holds a back button, a title and
 * one action button, with the subclass's own layout inserted into it. onCreateView inflates both
 * layouts, binds the views, then runs setupUi, which wires the shared buttons, calls initUi and
 * clears the edit flag. Subclasses call formEdited when the user changes something. After that,
 * leaving through either back path asks for confirmation before onExit runs and the dialog closes.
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
import android.widget.ImageButton;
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

public abstract class BaseFullScreenDialogFragment extends DialogFragment {

    /**
     * The subclass layout goes in at child index 1, after the child the parent layout puts at
     * index 0. The container must already hold at least one child, or addView throws.
     */
    private static final int MAIN_LAYOUT_POSITION = 1;

    @BindView(R.id.btNavigationBack)
    ImageButton btNavigationBack;
    @BindView(R.id.tvDialogTitle)
    TextView tvDialogTitle;
    @BindView(R.id.btAction)
    Button btAction;
    /**
     * Looked up directly in onCreateView, before binding, so the subclass layout can be added to
     * it.
     */
    LinearLayout lnloLayoutContainer;
    /**
     * Set by formEdited; when true, dismissDialog shows the exit warning before closing.
     */
    private boolean mEdited = false;

    protected FragmentManager mFragmentManager;
    protected BasePresenter mBasePresenter;
    protected AbstractViewV2Fragment mParentView;
    protected DialogEventListener mDialogEventListener;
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
        // The returned dialog sends the system back key to onBackPressed(true). Under
        // setCancelable(false) the default back handling would do nothing. Without an activity the
        // base dialog is returned, and back is not routed.
        if (getActivity() != null) {
            return new Dialog(getActivity(), R.style.BaseFullscreenDialogFragmentStyle) {
                @Override
                public void onBackPressed() {
                    BaseFullScreenDialogFragment.this.onBackPressed(true);
                }
            };
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.base_fullscreen_dialog_fragment_parent_layout, container, false);
        View dialogLayout = inflater.inflate(getLayoutId(), container, false);
        lnloLayoutContainer = view.findViewById(R.id.lnloLayoutContainer);
        lnloLayoutContainer.addView(dialogLayout, MAIN_LAYOUT_POSITION);
        // Binding must come before setupUi, which reads the bound title and buttons.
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
        // Cleared after initUi so values the subclass fills in during setup do not count as edits.
        formResetEditState();
    }

    private void setupDialogUi() {
        tvDialogTitle.setText(getTitleId());
        btAction.setText(getActionButtonTextId());
        btNavigationBack.setOnClickListener(view -> onBackPressed(false));
        btAction.setOnClickListener(view -> onActionButtonPressed());
    }

    protected abstract void onActionButtonPressed();

    protected void dismissDialog() {
        if (mEdited) {
            // With edits pending, the dialog stays open unless the user confirms.
            // mDialogEventListener must be set beforehand, since both branches call it.
            DialogUtils.showDialogConfirm(getContext(), mExitWarning, (dialog, which) -> {
                mDialogEventListener.onExit();
                dismiss();
            }, null);
        } else {
            mDialogEventListener.onExit();
            dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleId();

    protected abstract int getActionButtonTextId();

    protected abstract void initUi();

    /**
     * The flag is true for the system back key and false for the on-screen button. This base
     * version ignores it, so both paths close the same way.
     */
    protected void onBackPressed(boolean isSystemPressedBack) {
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

    public interface DialogEventListener {
        void onSave();

        void onExit();
    }

    public void showDialog() {
        // With no fragment manager set, nothing is shown.
        if (mFragmentManager != null) {
            show(mFragmentManager, "dialog");
        }
    }
}
