/*
 * Receives each ad event as its ad type plus its event kind.
 */
package com.zeus.sdk.ad.base;

public interface IAdCallbackListener {
    void onAdCallback(AdType adType, AdCallbackType callbackType);
}
