/*
 * Asks the controller to schedule its delayed init whenever a received broadcast finds the network
 * available. The intent itself is not inspected, and broadcasts that arrive while offline do
 * nothing.
 */
package com.zeus.sdk.ad.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zeus.sdk.ad.tool.PluginTools;

class NetworkStateReceiver extends BroadcastReceiver {
    private final AdController controller;

    NetworkStateReceiver(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PluginTools.isNetworkAvailable()) {
            this.controller.scheduleDelayedInit();
        }
    }
}
