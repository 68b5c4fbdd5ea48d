/*
 * Interstitial full-screen task shown without a reward: the flag is false.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

class InterstitialShowTask extends InterstitialRewardTask {
    InterstitialShowTask(AdController controller, Activity activity, String eventType) {
        super(controller, activity, eventType, false);
    }
}
