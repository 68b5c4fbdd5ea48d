/*
 * Runnable that tells a native listener the network is unavailable. Unlike AdTask, it runs whether
 * or not an adapter exists.
 */
package com.zeus.sdk.ad.control;

import com.zeus.sdk.ad.base.INativeAdListener;

class NativeFailTask implements Runnable {
    private final INativeAdListener listener;

    NativeFailTask(AdController controller, INativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onAdFailed("network is unavailable");
    }
}
