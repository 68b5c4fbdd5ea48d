/*
 * Tells the caller that a native icon showed, or that it failed with a message.
 */
package com.zeus.sdk.ad.base;

public interface INativeIconAdListener {
    void onAdShow();

    void onAdFailed(String msg);
}
