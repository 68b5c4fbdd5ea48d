/*
 * Full-screen VIDEO task whose reward flag is always set.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

class VideoOnlyRewardTask extends VideoRewardTask {
    VideoOnlyRewardTask(AdController controller, Activity activity, String eventType) {
        super(controller, activity, eventType, true);
    }
}
