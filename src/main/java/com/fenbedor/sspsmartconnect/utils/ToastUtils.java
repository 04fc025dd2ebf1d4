package com.fenbedor.sspsmartconnect.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.fenbedor.sspsmartconnect.R;

/**
 * Utility to show toast or snackbar on screen to notify about errors.<br/>
 * Implement for all situation:
 * - showToast(Context, String)
 * - showToast(Context, int)
 * - showSnackbar(Context, View, String)
 * - showSnackbarRetry(Context, View, String, View.OnClickListener)
 */
public class ToastUtils {
    /**
     * Reused while it is on screen: a call then changes only its text. Otherwise a new one is made
     * on the view passed, so it shows on the current screen.
     */
    private static Snackbar snackbar;

    public static void showToast(Context context, String message) {
        if (null != context) {
            Toast.makeText(context, message,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The resource text passes through ParseData.getString, so a null string becomes "".
     */
    public static void showToast(Context context, int resId) {
        if (null != context) {
            String message = context.getString(resId);
            message = ParseData.getString(message);
            showToast(context, message);
        }
    }

    /**
     * Any exception, such as IllegalArgumentException from Snackbar.make when the view has no
     * suitable parent, is printed and swallowed, and nothing is shown.
     */
    public static void showSnackbar(Context context, View view, String message) {
        try {
            if (snackbar == null || !snackbar.getView().isAttachedToWindow()) {
                snackbar = Snackbar.make(view, ParseData.getString(message),
                        Snackbar.LENGTH_LONG);
                // The listener is empty but still needed, because Snackbar hides the action button
                // when no listener is given. Tapping the action dismisses the snackbar.
                snackbar.setAction(context.getString(R.string.close), v -> {
                    // the action only dismisses the snackbar
                }).setActionTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                View snackbarView = snackbar.getView();
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.YELLOW);
            }
            snackbar.setText(ParseData.getString(message));
            snackbar.show();
        } catch (IllegalArgumentException e){
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a new indefinite snackbar on every call, separate from the shared one. It stays until
     * Retry is tapped or it is dismissed. Tapping Retry calls clickListener only when it is
     * non-null.
     */
    public static void showSnackbarRetry(Context context, View view, String message, View.OnClickListener clickListener) {
        try{
            Snackbar snackbar = Snackbar.make(view, ParseData.getString(message),
                BaseTransientBottomBar.LENGTH_INDEFINITE)
                .setAction(context.getString(R.string.retry), v -> {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                });
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        } catch (IllegalArgumentException e1){
            e1.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
