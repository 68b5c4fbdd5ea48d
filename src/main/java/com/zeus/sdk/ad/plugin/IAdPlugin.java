/*
 * Contract that a pluggable ad implementation fulfils for PluginAdapter, which creates it
 * reflectively by class name. loadAd returns true on success; a false result keeps the format out
 * of the cache. The show methods are called only for a cached format. Banner size arrives as
 * layout values, which may be MATCH_PARENT or WRAP_CONTENT.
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

public interface IAdPlugin {
    boolean loadAd(Activity activity, AdType adType);

    void showBannerAd(Activity activity, int position, int width, int height);

    void showSplashAd(Activity activity, ViewGroup rootContainer, ISplashAdListener listener);

    void showExitAd(Activity activity, IExitAdListener listener);

    void showFullScreenAd(Activity activity, AdType adType, boolean reward);

    void showNativeAd(Activity activity, ViewGroup rootView, INativeAdListener listener);

    void showNativeAd(Activity activity, AdType adType, boolean reward, int pos, int width, int height, int offset, INativeIconAdListener listener);

    void closeAd(AdType adType);

    void onNativeAdEvent(View view, boolean clicked);
}
