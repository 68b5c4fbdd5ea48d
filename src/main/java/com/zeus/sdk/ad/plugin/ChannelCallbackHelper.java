/*
 * Single shared hub for ad events. Each event is stored as the latest one for its ad type, then
 * passed to the registered listener if there is one. Setting a listener replaces the previous
 * listener.
 */
package com.zeus.sdk.ad.plugin;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;

import java.util.EnumMap;
import java.util.Map;

public class ChannelCallbackHelper {
    private static final ChannelCallbackHelper INSTANCE = new ChannelCallbackHelper();
    private final Map<AdType, AdCallbackType> current = new EnumMap<>(AdType.class);
    private IAdCallbackListener listener;

    public static ChannelCallbackHelper getInstance() {
        return INSTANCE;
    }

    public AdCallbackType getCurrentCallbackType(AdType adType) {
        // Null when no event has been recorded for the type.
        return this.current.get(adType);
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        this.listener = listener;
    }

    public void onAdCallback(AdType adType, AdCallbackType callbackType) {
        this.current.put(adType, callbackType);
        if (this.listener != null) {
            this.listener.onAdCallback(adType, callbackType);
        }
    }
}
