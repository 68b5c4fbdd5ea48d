/*
 * Full-screen VIDEO task whose reward flag is always true.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

class RewardVideoTask extends VideoRewardTask {
    RewardVideoTask(AdController controller, Activity activity, String eventType) {
        super(controller, activity, eventType, true);
    }
}
