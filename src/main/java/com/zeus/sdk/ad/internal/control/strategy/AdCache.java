/*
 * Tracks which ad formats hold a loaded ad, by presence only. A repeated put changes nothing, and
 * removing an absent type is a no-op.
 */
package com.zeus.sdk.ad.internal.control.strategy;

import com.zeus.sdk.ad.base.AdType;

import java.util.EnumSet;
import java.util.Set;

public class AdCache {
    private final Set<AdType> loaded = EnumSet.noneOf(AdType.class);

    public void put(AdType adType) {
        this.loaded.add(adType);
    }

    public void remove(AdType adType) {
        this.loaded.remove(adType);
    }

    public boolean has(AdType adType) {
        return this.loaded.contains(adType);
    }
}
