package com.zeus.sdk.tools;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log that take the tag on each call, for debug, warning and error
 * levels.
 */
public final class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
