/*
 * Decides from the loaded config whether a format may be shown for general or reward use. Every
 * check is false until the config is ready.
 */
package com.zeus.sdk.ad.internal.control.strategy;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.control.AdController;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;

public class AdEstimator {
    public AdEstimator(AdController controller) {
    }

    public boolean estimateGeneral(AdType adType, String eventType) {
        return AdConfig.isReady() && AdConfig.isEnabled("general", adType);
    }

    public boolean checkReward(AdType adType, String eventType) {
        return AdConfig.isReady() && AdConfig.isEnabled("reward", adType);
    }

    public boolean estimateReward(AdType adType, String eventType) {
        // Also refuses while the last recorded event for that type is SHOW_AD. A type with no
        // recorded event passes.
        return checkReward(adType, eventType)
                && !AdCallbackType.SHOW_AD.equals(ChannelCallbackHelper.getInstance().getCurrentCallbackType(adType));
    }
}
