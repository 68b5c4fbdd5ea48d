package com.zeus.sdk.ad.internal.control.strategy;

public final class AdStatus {
    // True until the config is loaded, so a splash at cold start is not refused.
    public static boolean isEstimateSkipped() {
        return !AdConfig.isReady();
    }
}
