/*
 * Tells the caller that a splash showed, closed, or failed with a message.
 */
package com.zeus.sdk.ad.base;

public interface ISplashAdListener {
    void onAdShow();

    void onAdClose();

    void onAdFailed(String msg);
}
