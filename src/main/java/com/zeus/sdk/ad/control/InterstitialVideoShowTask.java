/*
 * Full-screen task for INTERSTITIAL_VIDEO, served from its own cache slot, with the caller's
 * reward flag.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

import com.zeus.sdk.ad.base.AdType;

class InterstitialVideoShowTask extends VideoRewardTask {
    InterstitialVideoShowTask(AdController controller, Activity activity, String eventType, boolean reward) {
        super(controller, activity, AdType.INTERSTITIAL_VIDEO, eventType, reward);
    }
}
