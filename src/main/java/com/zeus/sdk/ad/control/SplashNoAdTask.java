/*
 * Runnable that tells a splash listener there is no ad. It runs whether or not an adapter exists.
 */
package com.zeus.sdk.ad.control;

import com.zeus.sdk.ad.base.ISplashAdListener;

class SplashNoAdTask implements Runnable {
    private final ISplashAdListener listener;

    SplashNoAdTask(AdController controller, ISplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onAdFailed("no ad");
    }
}
