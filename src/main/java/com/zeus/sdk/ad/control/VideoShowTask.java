/*
 * Full-screen VIDEO task shown without a reward.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

class VideoShowTask extends VideoRewardTask {
    VideoShowTask(AdController controller, Activity activity, String eventType) {
        super(controller, activity, eventType, false);
    }
}
