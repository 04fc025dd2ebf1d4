/*
 * Dialog for adding an inventory item. The user picks a date, or sees a fixed one, and sets two
 * checkbox options; Save passes the date and both options as 1/0 to a listener supplied by the
 * caller, which is also told of every dismissal. newInstance sets the listener and date fields
 * directly, and only the date and the editable flag survive recreation through the saved-state
 * bundle. The window size is recomputed on start and on configuration changes.
 */
package com.fenbedor.sspsmartconnect.inventory;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;

public class DialogAddInventoryFragment extends DialogFragment {

    private static final String TAG = DialogAddInventoryFragment.class.getSimpleName();

    /**
     * Refreshed from the display metrics on every updateUIDialog call; only the width is used, for
     * the landscape size.
     */
    private int screenWidth, screenHeight;

    /**
     * Held only in memory and never written to the bundle, so in a fragment the system recreates
     * it is null, and Save then just dismisses.
     */
    private OnSaveItemListener mOnSaveItemListener;
    private CheckBox chbCogs;
    private CheckBox chbOrder;
    private EditText edtDate;
    private ImageView btnSetDate;
    private Button btnSave;
    private String mItemDate;
    /**
     * True when the caller gave no date. The user then picks one; otherwise the given date is
     * shown locked.
     */
    private boolean mAllowEditDate;

    private static final String STATE_ITEM_DATE = "state_item_date";
    private static final String STATE_ALLOW_EDIT_DATE = "state_allow_edit_date";

    public static DialogAddInventoryFragment newInstance(OnSaveItemListener onSaveItemListener) {
        // An empty date leaves the date field editable.
        return newInstance(onSaveItemListener, "");
    }

    public static DialogAddInventoryFragment newInstance(OnSaveItemListener onSaveItemListener, String itemDate) {
        DialogAddInventoryFragment dialogFragment = new DialogAddInventoryFragment();
        dialogFragment.mOnSaveItemListener = onSaveItemListener;
        dialogFragment.mItemDate = itemDate;
        // TextUtils.isEmpty treats null like an empty string, so any non-empty date locks the
        // field.
        dialogFragment.mAllowEditDate = TextUtils.isEmpty(itemDate);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
        if (savedInstanceState != null) {
            mItemDate = savedInstanceState.getString(STATE_ITEM_DATE);
            // Defaults to editable if the key is absent from the bundle.
            mAllowEditDate = savedInstanceState.getBoolean(STATE_ALLOW_EDIT_DATE, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_ITEM_DATE, mItemDate);
        outState.putBoolean(STATE_ALLOW_EDIT_DATE, mAllowEditDate);
    }

    @Override
    public void onStart() {
        super.onStart();
        updateUIDialog();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateUIDialog();
    }

    private void updateUIDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        Dialog dialog = getDialog();
        int orientation = getResources().getConfiguration().orientation;
        // Portrait uses the full screen width; any other orientation gets a narrower, centred
        // window.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (dialog != null) {
            // Multiplying before dividing keeps integer precision: a 1920 px wide screen gives
            // 1920 * 70 = 134400, then / 100 = 1344 px.
            int width = screenWidth * 70 / 100;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_add_inventory, container, false);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is embedded rather than shown as a dialog, so these
        // window tweaks apply only in dialog mode.
        if (dialog != null) {
            // Outside taps do not close the dialog. The transparent background lets the layout
            // draw its own shape, and ADJUST_RESIZE shrinks the window when the keyboard opens.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        View btnClose = rootView.findViewById(R.id.imv_close);
        btnClose.setOnClickListener(v -> dismiss());

        View btnCancel = rootView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> dismiss());

        chbCogs = (CheckBox) rootView.findViewById(R.id.checkbox_cogs);
        chbOrder = (CheckBox) rootView.findViewById(R.id.checkbox_order);
        edtDate = (EditText) rootView.findViewById(R.id.edt_date);
        btnSetDate = (ImageView) rootView.findViewById(R.id.btn_date_set);
        btnSave = (Button) rootView.findViewById(R.id.btnSave);

        // Both options start checked each time the view is created.
        chbCogs.setChecked(true);
        chbOrder.setChecked(true);

        btnSetDate.setOnClickListener(v -> DateUtils.showDateDialog(edtDate, getContext()));

        btnSave.setOnClickListener(v -> saveInventory());

        // Locked-date mode: the given date is shown greyed out, and both the text field and the
        // picker button are disabled, with the picker button hidden.
        if (!mAllowEditDate) {
            edtDate.setText(mItemDate);
            edtDate.setEnabled(false);
            btnSetDate.setEnabled(false);
            btnSetDate.setVisibility(View.GONE);
            if (getContext() != null) edtDate.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_500));
        }

        return rootView;
    }

    private void saveInventory() {
        // The date is required; the toast leaves the dialog open so the user can fill it in.
        if (TextUtils.isEmpty(edtDate.getText().toString())) {
            ToastUtils.showToast(getContext(), getString(R.string.the_date_field_is_required));
            return;
        }

        String strDate = ParseData.getString(edtDate.getText());
        int isCogs = chbCogs.isChecked() ? 1 : 0;
        int isOrder = chbOrder.isChecked() ? 1 : 0;

        // With a listener, the dialog stays open and is passed along, so dismissing it is up to
        // the listener. Without one, Save simply closes it.
        if (mOnSaveItemListener != null) {
            mOnSaveItemListener.onSaveItem(getDialog(), strDate, isCogs, isOrder);
        } else {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnSaveItemListener != null) mOnSaveItemListener.onDismiss();
        KeyboardUtil.hideKeyboard(getActivity());
    }

    /**
     * Callback contract: onSaveItem receives the dialog, the date text and the two options as 1
     * (checked) or 0, and onDismiss fires whenever the dialog closes.
     */
    public interface OnSaveItemListener {
        void onSaveItem(Dialog dialog, String strDate, int isCogs, int isOrder);

        void onDismiss();
    }

}
