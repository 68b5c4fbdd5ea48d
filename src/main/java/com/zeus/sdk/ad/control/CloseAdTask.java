/*
 * Task that closes the shown ad of one type. It carries no activity or event type, and the adapter
 * skips the close when there is no plugin.
 */
package com.zeus.sdk.ad.control;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.PluginAdapter;

class CloseAdTask extends AdTask {
    private final AdType adType;

    CloseAdTask(AdController controller, AdType adType) {
        super(controller, null, null);
        this.adType = adType;
    }

    @Override
    void run(PluginAdapter adapter) {
        adapter.closeAd(this.adType);
    }
}
