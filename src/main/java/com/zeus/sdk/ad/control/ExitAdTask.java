/*
 * Task that asks the adapter for an exit ad. If no NATIVE ad is cached, the listener's onExit is
 * called at once; otherwise the plugin shows the ad and reports its outcome.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

import com.zeus.sdk.ad.base.IExitAdListener;
import com.zeus.sdk.ad.plugin.PluginAdapter;

class ExitAdTask extends AdTask {
    private final IExitAdListener listener;

    ExitAdTask(AdController controller, Activity activity, String eventType, IExitAdListener listener) {
        super(controller, activity, eventType);
        this.listener = listener;
    }

    @Override
    void run(PluginAdapter adapter) {
        adapter.showExitAd(this.activity, this.eventType, this.listener);
    }
}
