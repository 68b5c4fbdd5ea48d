/*
 * Full-screen task fixed to INTERSTITIAL. The caller's reward flag passes through to the plugin.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

import com.zeus.sdk.ad.base.AdType;

class InterstitialRewardTask extends VideoRewardTask {
    InterstitialRewardTask(AdController controller, Activity activity, String eventType, boolean reward) {
        super(controller, activity, AdType.INTERSTITIAL, eventType, reward);
    }
}
