/*
 * Process-wide entry point: one eagerly created instance that holds the latest activity and a
 * single AdController. Other code reads the activity from here when it runs.
 */
package com.zeus.sdk.ad;

import android.app.Activity;

import com.zeus.sdk.ad.control.AdController;

public class AresAdSdk {
    private static final AresAdSdk INSTANCE = new AresAdSdk();
    private Activity activity;
    private AdController adController;

    public static AresAdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
        // Later calls only replace the activity. The controller is built and initialised once,
        // with the application context rather than the activity.
        if (this.adController == null) {
            this.adController = new AdController();
            this.adController.init(activity.getApplicationContext());
        }
    }

    public Activity getActivity() {
        return this.activity;
    }

    public AdController getAdController() {
        return this.adController;
    }
}
