package com.belnovex.android;

import android.util.Log;

/**
 * SDK log wrapper over android.util.Log. FPConstants logs from its static initialiser, so nothing
 * here may touch FPConstants.
 */
public class FPLogger {

    /**
     * String.valueOf turns a null message into the text "null", so every level logs something for
     * null input.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
