/*
 * Task that reports an event on a shown native view to the plugin. True means a click; false, as
 * NativeShownTask passes, means the view was shown. The adapter reports nothing while it has no
 * plugin.
 */
package com.zeus.sdk.ad.control;

import android.view.View;

import com.zeus.sdk.ad.plugin.PluginAdapter;

class NativeClickTask extends AdTask {
    private final View view;
    private final boolean clicked;

    NativeClickTask(AdController controller, View view) {
        this(controller, view, true);
    }

    NativeClickTask(AdController controller, View view, boolean clicked) {
        super(controller, null, null);
        this.view = view;
        this.clicked = clicked;
    }

    @Override
    void run(PluginAdapter adapter) {
        adapter.onNativeAdEvent(this.view, this.clicked);
    }
}
