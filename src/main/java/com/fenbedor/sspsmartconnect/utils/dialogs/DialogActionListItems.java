/*
 * Shows a themed alert dialog with an info icon, a title and a list of action labels, and forwards
 * the tapped dialog and item index to a listener supplied by the caller. newInstance stores the
 * title and labels in the arguments bundle and the listener on the fragment. onCreateDialog reads
 * them back when the dialog is built.
 */
package com.fenbedor.sspsmartconnect.utils.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenbedor.sspsmartconnect.R;

/**
 * Title and items live in the arguments bundle, but the listener is a plain field. A fragment
 * restored by the system has none, so it closes at once.
 */
public class DialogActionListItems extends DialogFragment {

    DialogInterface.OnClickListener mOnClickListener;
    /**
     * title is a string resource id passed to setTitle. menu_action supplies the row labels in
     * order, and each row's index is what the listener receives.
     */
    public static DialogActionListItems newInstance(int title,String[] menu_action, DialogInterface.OnClickListener mOnClickListener) {
        DialogActionListItems fragment = new DialogActionListItems();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putStringArray("menu_action",menu_action);
        fragment.setArguments(args);
        fragment.mOnClickListener = mOnClickListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int    title  = getArguments().getInt("title");
        String[] menuAction     = getArguments().getStringArray("menu_action");
        return new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme)
                .setIcon(R.drawable.ic_info)
                .setTitle(title)
                .setItems(menuAction, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // With a null listener, a tap only closes the dialog.
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick(dialog, whichButton);
                        }
                    }
                })
                .create();
    }
}
