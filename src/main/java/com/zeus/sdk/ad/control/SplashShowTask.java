/*
 * Task that shows a splash in the given container through the adapter. If no plugin exists yet,
 * the adapter first runs init, then shows a cached SPLASH or tells the listener there is no ad.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;
import android.view.ViewGroup;

import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.plugin.PluginAdapter;

class SplashShowTask extends AdTask {
    private final ViewGroup rootContainer;
    private final ISplashAdListener listener;

    SplashShowTask(AdController controller, Activity activity, Class<Activity> splashActivityClazz, ViewGroup rootContainer, int pos, String eventType, ISplashAdListener listener) {
        super(controller, activity, eventType);
        this.rootContainer = rootContainer;
        this.listener = listener;
    }

    @Override
    void run(PluginAdapter adapter) {
        adapter.showSplashAd(this.activity, this.rootContainer, this.eventType, this.listener);
    }
}
