/*
 * Lists ad formats. PluginAdapter loads every value except NONE.
 */
package com.zeus.sdk.ad.base;

public enum AdType {
    NONE, BANNER, SPLASH, VIDEO, INTERSTITIAL, INTERSTITIAL_VIDEO, NATIVE, NATIVE_ICON
}
