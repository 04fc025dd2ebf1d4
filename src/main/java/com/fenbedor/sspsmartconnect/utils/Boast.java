package com.fenbedor.sspsmartconnect.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * A Toast that can replace the one shown before it instead of queueing behind it.
 */
public class Boast {
    @SuppressLint("StaticFieldLeak")
    private static Boast sLastBoast;

    private final Toast mToast;

    private Boast(Toast toast) {
        mToast = toast;
    }

    public static Boast makeText(Context context, CharSequence text, int duration) {
        return new Boast(Toast.makeText(context, text, duration));
    }

    /**
     * @param cancelCurrent true cancels the toast a previous Boast is still showing
     */
    public void show(boolean cancelCurrent) {
        if (cancelCurrent && sLastBoast != null) {
            sLastBoast.mToast.cancel();
        }
        sLastBoast = this;
        mToast.show();
    }
}
