/*
 * Rewarded full-screen task that uses the INTERSTITIAL cache slot rather than VIDEO.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

class VideoInterstitialFallbackTask extends InterstitialRewardTask {
    VideoInterstitialFallbackTask(AdController controller, Activity activity, String eventType) {
        super(controller, activity, eventType, true);
    }
}
