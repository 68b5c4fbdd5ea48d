/*
 * Runnable that tells a native icon listener the network is unavailable. It runs whether or not an
 * adapter exists.
 */
package com.zeus.sdk.ad.control;

import com.zeus.sdk.ad.base.INativeIconAdListener;

class NativeIconFailTask implements Runnable {
    private final INativeIconAdListener listener;

    NativeIconFailTask(AdController controller, INativeIconAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onAdFailed("network is unavailable");
    }
}
