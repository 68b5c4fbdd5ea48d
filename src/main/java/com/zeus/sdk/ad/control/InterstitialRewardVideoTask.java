/*
 * Interstitial full-screen task whose reward flag is always set to true.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

class InterstitialRewardVideoTask extends InterstitialRewardTask {
    InterstitialRewardVideoTask(AdController controller, Activity activity, String eventType) {
        super(controller, activity, eventType, true);
    }
}
