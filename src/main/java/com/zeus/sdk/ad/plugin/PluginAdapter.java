/*
 * Sits between the controller's tasks and a plugin class named in the config, and keeps a cache of
 * which formats are ready. init loads the config, creates the plugin once, and asks it to load
 * every format. Each show takes the format out of the cache, requests a replacement, and only then
 * hands the ad to the plugin. A miss is reported to a listener where one is given. destroy closes
 * every format and drops the plugin.
 */
package com.zeus.sdk.ad.plugin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IExitAdListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.internal.control.strategy.AdCache;
import com.zeus.sdk.ad.internal.control.strategy.AdConfig;
import com.zeus.sdk.tools.LogUtils;

import java.util.EnumSet;
import java.util.Set;

public class PluginAdapter {
    private static final String TAG = "PluginAdapter";
    /**
     * BANNER through NATIVE_ICON in declaration order: seven formats, every AdType except NONE.
     */
    private static final Set<AdType> AD_TYPES = EnumSet.range(AdType.BANNER, AdType.NATIVE_ICON);
    private final AdConfig adConfig;
    private final AdCache adCache;
    private IAdPlugin plugin;
    /**
     * Starts at MATCH_PARENT by WRAP_CONTENT until setBannerLayout changes it. Every later banner
     * uses the stored values.
     */
    private int bannerWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int bannerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PluginAdapter(AdConfig adConfig, AdCache adCache) {
        this.adConfig = adConfig;
        this.adCache = adCache;
    }

    public void init(Activity activity) {
        // Any exception, from the config, the plugin class or a loadAd call, is logged and stops
        // the remaining steps. For example, a failure on VIDEO leaves INTERSTITIAL through
        // NATIVE_ICON unloaded. A later init reloads the config and retries every format but keeps
        // an existing plugin.
        try {
            this.adConfig.load();
            if (this.plugin == null) {
                // The class needs an accessible no-argument constructor and must implement
                // IAdPlugin; otherwise init stops here.
                this.plugin = (IAdPlugin) Class.forName(this.adConfig.getPlugin()).getDeclaredConstructor().newInstance();
            }
            for (AdType adType : AD_TYPES) {
                load(activity, adType);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "init failed: " + e);
        }
    }

    private void load(Activity activity, AdType adType) {
        if (this.plugin.loadAd(activity, adType)) {
            this.adCache.put(adType);
        }
    }

    private boolean has(AdType adType) {
        // False before init has created a plugin and after destroy, whatever the cache holds.
        return this.plugin != null && this.adCache.has(adType);
    }

    // A shown ad is used up: it leaves the cache and the next one is loaded at once.
    private boolean take(Activity activity, AdType adType, String eventType) {
        if (!has(adType)) {
            return false;
        }
        this.adCache.remove(adType);
        LogUtils.d(TAG, "show " + adType + ", eventType:" + eventType);
        // Reloading before the plugin shows the ad means a successful load makes has true again at
        // once. That is why hasBannerAd still reads true right after a banner is shown.
        load(activity, adType);
        return true;
    }

    public boolean hasBannerAd() {
        return has(AdType.BANNER);
    }

    public boolean hasVideoAd(Activity activity, String eventType) {
        return has(AdType.VIDEO);
    }

    public boolean hasInterstitialAd(Activity activity, String eventType) {
        return has(AdType.INTERSTITIAL);
    }

    public boolean hasNativeAd(Activity activity, String eventType) {
        return has(AdType.NATIVE);
    }

    public void setBannerLayout(int width, int height) {
        this.bannerWidth = width;
        this.bannerHeight = height;
    }

    public void showBannerAd(Activity activity, int position, String eventType) {
        if (take(activity, AdType.BANNER, eventType)) {
            this.plugin.showBannerAd(activity, position, this.bannerWidth, this.bannerHeight);
        }
    }

    public void showSplashAd(Activity activity, ViewGroup rootContainer, String eventType, ISplashAdListener listener) {
        if (this.plugin == null) {
            // The only show path that runs init itself, so a splash requested at cold start still
            // gets a config and plugin. If init fails, take misses and the listener hears no ad.
            init(activity);
        }
        if (take(activity, AdType.SPLASH, eventType)) {
            this.plugin.showSplashAd(activity, rootContainer, listener);
        } else {
            listener.onAdFailed("no ad");
        }
    }

    public void showExitAd(Activity activity, String eventType, IExitAdListener listener) {
        // The exit ad comes from the NATIVE slot. With none cached, the listener still gets an
        // outcome through onExit.
        if (take(activity, AdType.NATIVE, eventType)) {
            this.plugin.showExitAd(activity, listener);
        } else {
            listener.onExit();
        }
    }

    public void showFullScreenAd(Activity activity, AdType adType, String eventType, boolean reward) {
        if (take(activity, adType, eventType)) {
            this.plugin.showFullScreenAd(activity, adType, reward);
        }
    }

    public void showNativeAd(Activity activity, ViewGroup rootView, String eventType, INativeAdListener listener) {
        if (take(activity, AdType.NATIVE, eventType)) {
            this.plugin.showNativeAd(activity, rootView, listener);
        } else {
            listener.onAdFailed("no ad");
        }
    }

    public void showNativeAd(Activity activity, AdType adType, String eventType, boolean reward, int pos, int width, int height, int offset, INativeIconAdListener listener) {
        if (take(activity, adType, eventType)) {
            this.plugin.showNativeAd(activity, adType, reward, pos, width, height, offset, listener);
        } else if (listener != null) {
            listener.onAdFailed("no ad");
        }
    }

    public void closeAd(AdType adType) {
        if (this.plugin != null) {
            this.plugin.closeAd(adType);
        }
    }

    public void onNativeAdEvent(View view, boolean clicked) {
        if (this.plugin != null) {
            this.plugin.onNativeAdEvent(view, clicked);
        }
    }

    public void destroy() {
        // Closing runs before the plugin is dropped. The cache is left as it is, but has returns
        // false while plugin is null.
        for (AdType adType : AD_TYPES) {
            closeAd(adType);
        }
        this.plugin = null;
    }
}
