/*
 * Contract for a screen that exposes its context, toolbar widgets, keyboard control, toast and
 * snackbar feedback, resource lookups, and date and confirm dialogs, so code holding only this
 * interface can drive the UI. It carries no data access; the fragment-host contract extends it
 * with networking and navigation.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

public interface AbstractViewV2 {
    void setMessageError(String message);

    Context getContext();

    void updateActionButtons();

    void showKeyboard();

    void showKeyboard(EditText editText);

    void hideKeyboard();

    void showToastMessage(String msg);

    void showToastMessage(int idStringRes);

    void showSnackbar(int idStringRes, View parentView);

    TextView getToolBarTitle();

    ImageView getToolBarNotificationSettingButton();
    ImageView getToolBarSearchButton();

    Spinner getToolBarSpinner();

    RelativeLayout getToolBarSpinnerLayout();

    Button getToolBarButtonAction();

    ImageView getToolBarBackButton();

    View getToolBar();

    Menu inflateMenuResource(int idItemMenuRes);

    String getStringResource(int idItemStringRes);

    /**
     * Varargs overload for string resources whose text has format placeholders, filled from
     * formatArgs in order.
     */
    String getStringResource(int idItemStringRes, Object... formatArgs);

    String[] getStringArrayResource(int idItemStringArrayRes);

    int getDimenResource(int idItemDimenRes);

    /**
     * Implementers show a date dialog bound to etDate, with or without an explicit pattern such as
     * the date patterns in Constants.
     */
    void showDateDialog(EditText etDate, String dateFormat);

    void showDateDialog(EditText etDate);

    /**
     * The message is a string resource id, and the two MaterialDialog callbacks receive the
     * positive and negative button clicks.
     */
    void showDialogConfirm(int idStringMessageDialogRes, MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative);
}
