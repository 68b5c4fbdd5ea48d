package com.zeus.sdk.ad.control;

import android.app.Activity;

import com.zeus.sdk.ad.plugin.PluginAdapter;

// Once the controller is destroyed, its adapter is null and the task does nothing.
abstract class AdTask implements Runnable {
    final AdController controller;
    final Activity activity;
    final String eventType;

    AdTask(AdController controller, Activity activity, String eventType) {
        this.controller = controller;
        this.activity = activity;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        // Read when the task runs, not when it is built, because tasks are posted and may run
        // after destroy.
        PluginAdapter adapter = this.controller.pluginAdapter;
        if (adapter != null) {
            run(adapter);
        }
    }

    /**
     * Called only with a non-null adapter.
     */
    abstract void run(PluginAdapter adapter);
}
