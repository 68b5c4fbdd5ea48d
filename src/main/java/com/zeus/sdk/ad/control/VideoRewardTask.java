/*
 * Base for full-screen tasks: passes the activity, ad type, event type and reward flag to the
 * adapter. The adapter shows the ad only when that type is cached and otherwise does nothing, with
 * no callback.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.PluginAdapter;

class VideoRewardTask extends AdTask {
    private final AdType adType;
    private final boolean reward;

    /**
     * Defaults the ad type to VIDEO.
     */
    VideoRewardTask(AdController controller, Activity activity, String eventType, boolean reward) {
        this(controller, activity, AdType.VIDEO, eventType, reward);
    }

    VideoRewardTask(AdController controller, Activity activity, AdType adType, String eventType, boolean reward) {
        super(controller, activity, eventType);
        this.adType = adType;
        this.reward = reward;
    }

    @Override
    void run(PluginAdapter adapter) {
        adapter.showFullScreenAd(this.activity, this.adType, this.eventType, this.reward);
    }
}
