/*
 * Writes debug and error messages to the Android log under one fixed tag.
 */
package com.zeus.core.utils;

import android.util.Log;

public final class CPDebugLogUtils {
    private static final String TAG = "CPDebug";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
