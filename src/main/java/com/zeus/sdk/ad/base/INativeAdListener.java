/*
 * Tells the caller that a native ad showed, or that it failed with a message.
 */
package com.zeus.sdk.ad.base;

public interface INativeAdListener {
    void onAdShow();

    void onAdFailed(String msg);
}
