/*
 * Task that shows a banner at the given position through the adapter. The adapter applies the
 * stored banner width and height, and does nothing when no banner is cached.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

import com.zeus.sdk.ad.plugin.PluginAdapter;

class BannerShowTask extends AdTask {
    private final int position;

    BannerShowTask(AdController controller, Activity activity, int position, String eventType) {
        super(controller, activity, eventType);
        this.position = position;
    }

    @Override
    void run(PluginAdapter adapter) {
        adapter.showBannerAd(this.activity, this.position, this.eventType);
    }
}
