package com.zeus.sdk.ad.control;

import android.app.Activity;

class VideoFailTask extends VideoRewardTask {
    VideoFailTask(AdController controller, Activity activity, String eventType) {
        super(controller, activity, eventType, true);
    }
}
