/*
 * Runnable that tells a splash listener the network is unavailable. It runs whether or not an
 * adapter exists.
 */
package com.zeus.sdk.ad.control;

import com.zeus.sdk.ad.base.ISplashAdListener;

class SplashFailTask implements Runnable {
    private final ISplashAdListener listener;

    SplashFailTask(AdController controller, ISplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onAdFailed("network is unavailable");
    }
}
