/*
 * Task that runs the adapter's init with the activity AresAdSdk holds when the task runs, not when
 * it was created.
 */
package com.zeus.sdk.ad.control;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.plugin.PluginAdapter;

class DelayedInitTask extends AdTask {
    DelayedInitTask(AdController controller) {
        super(controller, null, null);
    }

    @Override
    void run(PluginAdapter adapter) {
        adapter.init(AresAdSdk.getInstance().getActivity());
    }
}
