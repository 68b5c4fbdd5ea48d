/*
 * Main-thread posting and a connectivity check used by the ad code.
 */
package com.zeus.sdk.ad.tool;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.zeus.sdk.ad.AresAdSdk;

public final class PluginTools {
    public static void post(Runnable runnable) {
        post(runnable, 0L);
    }

    public static void post(Runnable runnable, long delayMillis) {
        // Creates a new Handler on the main looper for each call. Even a zero delay queues the
        // runnable rather than running it inline.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static boolean isNetworkAvailable() {
        Activity activity = AresAdSdk.getInstance().getActivity();
        // Without an activity from AresAdSdk, the network counts as unavailable.
        if (activity == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when there is no active network or when it is not connected.
        return info != null && info.isConnected();
    }
}
