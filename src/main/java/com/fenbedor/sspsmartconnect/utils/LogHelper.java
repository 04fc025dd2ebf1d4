package com.fenbedor.sspsmartconnect.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; a null message is logged as "null" instead of throwing.
 */
public class LogHelper {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
