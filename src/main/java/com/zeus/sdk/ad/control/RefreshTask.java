/*
 * Timer task that asks the controller to schedule its delayed init on each run, on the timer's own
 * thread.
 */
package com.zeus.sdk.ad.control;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    private final AdController controller;

    RefreshTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.scheduleDelayedInit();
    }
}
