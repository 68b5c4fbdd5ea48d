package com.zeus.sdk.ad.control;

import android.view.View;

import com.zeus.sdk.ad.plugin.PluginAdapter;

class NativeClickTask extends AdTask {
    private final View view;

    NativeClickTask(AdController controller, View view) {
        super(controller, null, null);
        this.view = view;
    }

    @Override
    void run(PluginAdapter adapter) {
        adapter.onNativeAdEvent(this.view, true);
    }
}
