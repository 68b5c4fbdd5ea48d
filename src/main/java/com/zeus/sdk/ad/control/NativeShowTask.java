/*
 * Task that places a native or native icon ad through the adapter, which passes position, width,
 * height and offset to the plugin unchanged. The adapter takes the ad for adType out of the cache
 * and requests another before the plugin shows it. On a miss, it reports no ad only when a
 * listener was given.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.plugin.PluginAdapter;

class NativeShowTask extends AdTask {
    private final AdType adType;
    private final boolean reward;
    private final int pos;
    private final int width;
    private final int height;
    private final int offset;
    private final INativeIconAdListener listener;

    /**
     * Plain native variant: the type is NATIVE and the listener is null, so a cache miss is
     * silent.
     */
    NativeShowTask(AdController controller, Activity activity, String eventType, boolean reward, int pos, int width, int height, int offset) {
        this(controller, activity, AdType.NATIVE, eventType, reward, pos, width, height, offset, null);
    }

    NativeShowTask(AdController controller, Activity activity, AdType adType, String eventType, boolean reward, int pos, int width, int height, int offset, INativeIconAdListener listener) {
        super(controller, activity, eventType);
        this.adType = adType;
        this.reward = reward;
        this.pos = pos;
        this.width = width;
        this.height = height;
        this.offset = offset;
        this.listener = listener;
    }

    @Override
    void run(PluginAdapter adapter) {
        adapter.showNativeAd(this.activity, this.adType, this.eventType, this.reward, this.pos, this.width, this.height, this.offset, this.listener);
    }
}
