/*
 * Runnable that tells a native icon listener there is no ad. It runs whether or not an adapter
 * exists.
 */
package com.zeus.sdk.ad.control;

import com.zeus.sdk.ad.base.INativeIconAdListener;

class NativeIconNoAdTask implements Runnable {
    private final INativeIconAdListener listener;

    NativeIconNoAdTask(AdController controller, INativeIconAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onAdFailed("no ad");
    }
}
