/*
 * Task that puts a native ad into a caller-supplied root view through the adapter. If no NATIVE ad
 * is cached, the listener hears no ad. Otherwise the cached ad is used up and a replacement load
 * starts before the plugin shows it.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;
import android.view.ViewGroup;

import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.plugin.PluginAdapter;

class NativeLoadTask extends AdTask {
    private final ViewGroup rootView;
    private final INativeAdListener listener;

    NativeLoadTask(AdController controller, Activity activity, ViewGroup rootView, String eventType, INativeAdListener listener) {
        super(controller, activity, eventType);
        this.rootView = rootView;
        this.listener = listener;
    }

    @Override
    void run(PluginAdapter adapter) {
        adapter.showNativeAd(this.activity, this.rootView, this.eventType, this.listener);
    }
}
