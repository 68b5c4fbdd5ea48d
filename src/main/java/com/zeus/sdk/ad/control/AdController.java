/*
 * Routes an app's ad requests to a PluginAdapter through several gates: network availability, an
 * AdEstimator verdict and, for availability queries, the adapter's own answer. Display work is
 * wrapped in task objects and run through activity.runOnUiThread or PluginTools.post. The
 * controller, the adapter and the estimator share one AdConfig and one AdCache. init(Context)
 * starts the delayed init task, the ten-minute refresh timer and a connectivity receiver, and
 * destroy() tears all of them down. After destroy every adapter-backed call quietly does nothing,
 * because pluginAdapter becomes null.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import com.zeus.core.utils.CPDebugLogUtils;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.internal.control.event.AdEventCache;
import com.zeus.sdk.ad.internal.control.strategy.AdCache;
import com.zeus.sdk.ad.internal.control.strategy.AdConfig;
import com.zeus.sdk.ad.internal.control.strategy.AdEstimator;
import com.zeus.sdk.ad.internal.control.strategy.AdStatus;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IExitAdListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.plugin.PluginAdapter;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.tools.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields without a modifier are package-private, so other classes in this package can read and
 * write them directly.
 */
public class AdController {
    private static final String TAG = "AdController";
    boolean ready = true;
    boolean rewardEligible = false;
    /**
     * The final AdConfig and the AdCache below are the same instances passed to PluginAdapter in
     * the constructor, so state written by either side is seen by both.
     */
    private final AdConfig adConfig = new AdConfig();
    private AdCache adCache = new AdCache();
    /**
     * Set to null by destroy(), which is why every use below checks for null first.
     */
    PluginAdapter pluginAdapter;
    /**
     * Built with a reference back to this controller, so the estimator can call into it.
     */
    AdEstimator estimator;
    private final AdEventCache eventCache = new AdEventCache();
    private Context context;
    /**
     * Created in init() and released by cancelTimers().
     */
    private Timer refreshTimer;

    private TimerTask refreshTask;
    /**
     * 网络状态监听器
     */
    private NetworkStateReceiver networkReceiver;

    /**
     * Field initializers run before the constructor body, so adConfig and adCache already exist
     * when they are handed to the adapter.
     */
    public AdController() {
        pluginAdapter = new PluginAdapter(adConfig, adCache);
        estimator = new AdEstimator(this);
    }

    /**
     * Does nothing once destroy() has nulled the adapter.
     */
    public final void setBannerLayout(int width, int height) {
        if (this.pluginAdapter != null) {
            this.pluginAdapter.setBannerLayout(width, height);
        }
    }

    /**
     * Reward-path gate used just before a reward ad is shown. It returns false when there is no
     * estimator, otherwise whatever estimator.estimateReward decides.
     */
    private boolean estimateRewardAd(AdType adType, String eventType) {
        String message = "start reward ad estimate, adType:" + adType + ", eventType:" + eventType;
        CPDebugLogUtils.d(message);
        return this.estimator != null && estimator.estimateReward(adType, eventType);
    }

    /**
     * Same gate as estimateRewardAd but calls estimator.checkReward. The hasVideoAd and
     * hasInterstitialAd queries use it, so they do not go through the estimateReward path.
     */
    private boolean checkRewardAd(AdType adType, String eventType) {
        String message = "start reward ad estimate, adType:" + adType + ", eventType:" + eventType;
        CPDebugLogUtils.d(message);
        return this.estimator != null && estimator.checkReward(adType, eventType);
    }

    /**
     * Gate for non-reward ads, also used by the native, exit and splash queries. A false result
     * makes every show method here return without showing anything.
     */
    public final boolean estimateGeneralAd(AdType adType, String eventType) {
        String message = "start general ad estimate, adType:" + adType + ", eventType:" + eventType;
        CPDebugLogUtils.d(message);
        return this.estimator != null && estimator.estimateGeneral(adType, eventType);
    }

    public final void hideNativeAd() {
        String message = "hideNativeAd";
        LogUtils.d(TAG, message);
        CPDebugLogUtils.d(message);
        // Goes through PluginTools.post instead of runOnUiThread, so no Activity is needed to hide
        // the ad.
        PluginTools.post(new HideNativeTask(this));
    }

    public final void hideNativeIconAd() {
        String message = "hideNativeIconAd";
        LogUtils.d(TAG, message);
        CPDebugLogUtils.d(message);
        PluginTools.post(new HideNativeIconTask(this));
    }

    public final void onNativeAdClicked(View view) {
        String message = "onNativeAdClick";
        LogUtils.d(TAG, message);
        CPDebugLogUtils.d(message);
        // The clicked view is passed to the task so the click can be attributed to the view that
        // was shown.
        PluginTools.post(new NativeClickTask(this, view));
    }

    public final void onNativeAdShown(View view) {
        String message = "onNativeAdShow";
        LogUtils.d(TAG, message);
        CPDebugLogUtils.d(message);
        PluginTools.post(new NativeShownTask(this, view));
    }

    /**
     * Both objects are set to null after cancel because a cancelled Timer or TimerTask cannot be
     * scheduled again; Timer.schedule throws IllegalStateException for either. Nulling them forces
     * init() to build new ones.
     */
    private void cancelTimers() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    /**
     * Safe to call again: the receiver registered on the previous context is unregistered first,
     * so a second init does not leave two receivers registered.
     */
    public final void init(Context context) {
        if (this.context != null && this.networkReceiver != null) {
            this.context.unregisterReceiver(this.networkReceiver);
        }
        this.context = context;
        scheduleDelayedInit();
        // Runs after scheduleDelayedInit, which posts separately, and clears any old timer so the
        // null checks below always create a fresh Timer and RefreshTask.
        cancelTimers();
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        if (refreshTask == null) {
            refreshTask = new RefreshTask(this);
        }
        // 10 分钟后首次执行，之后每 10 分钟执行一次
        refreshTimer.schedule(refreshTask, 600000L, 600000L);
        // With a null context no receiver is registered, and network changes are not observed.
        if (this.context != null) {
            LogUtils.d(TAG, "NetworkState register");
            networkReceiver = new NetworkStateReceiver(this);
            IntentFilter filter = new IntentFilter();
            // The system broadcast action for connectivity changes. NetworkStateReceiver gets a
            // reference to this controller so it can react to them.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.context.registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * Posts DelayedInitTask to run 3000 ms (3 s) later. init() calls this on every run, so each
     * init queues another task.
     */
    final void scheduleDelayedInit() {
        PluginTools.post(new DelayedInitTask(this), 3000L);
    }

    /**
     * All steps share one try block. If pluginAdapter.destroy() throws, the timers are not
     * cancelled and the receiver stays registered. The exception is only printed.
     */
    public final void destroy() {
        try {
            if (this.pluginAdapter != null) {
                this.pluginAdapter.destroy();
            }

            this.pluginAdapter = null;

            cancelTimers();

            if (this.context != null && this.networkReceiver != null) {
                LogUtils.d(TAG, "NetworkState unregister");
                this.context.unregisterReceiver(this.networkReceiver);
                this.networkReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order of checks: network first, then the general estimate for BANNER, and only then a
     * BannerShowTask on the given activity's UI thread. A failed check only logs, and no callback
     * fires.
     */
    public final void showBannerAd(Activity activity, int position, String eventType) {
        if (!PluginTools.isNetworkAvailable()) {
            String message = "network is unavailable,can't show banner ad.";
            LogUtils.e(TAG, message);
            CPDebugLogUtils.e(message);
            return;
        }
        if (!this.estimateGeneralAd(AdType.BANNER, eventType)) {
            return;
        }
        BannerShowTask bannerShowTask = new BannerShowTask(this, activity, position, eventType);
        activity.runOnUiThread(bannerShowTask);
    }

    /**
     * Uses the activity held by AresAdSdk, not one passed in. If that activity is null no
     * CloseAdTask is queued, but the close request is still logged.
     */
    public final void closeAd(AdType adType) {
        if (AresAdSdk.getInstance().getActivity() != null) {
            CloseAdTask closeAdTask = new CloseAdTask(this, adType);
            AresAdSdk.getInstance().getActivity().runOnUiThread(closeAdTask);
        }
        String message = "call close ad:" + adType;
        LogUtils.d(TAG, message);
        CPDebugLogUtils.d(message);
    }

    public final boolean hasBannerAd() {
        boolean result = false;
        if (pluginAdapter != null) {
            result = pluginAdapter.hasBannerAd();
        }

        return result;
    }

    /**
     * Does no network or estimate check itself; callers are expected to ask hasExitAd first.
     */
    public final void showExitAd(Activity activity, String eventType, IExitAdListener listener) {
        ExitAdTask exitAdTask = new ExitAdTask(this, activity, eventType, listener);
        activity.runOnUiThread(exitAdTask);
    }

    public final boolean hasExitAd(String eventType) {
        // The exit ad is judged on the NATIVE estimate plus the AdConfig exit switch. The adapter
        // is never asked whether an ad is loaded.
        boolean result = (PluginTools.isNetworkAvailable()) && (this.estimateGeneralAd(AdType.NATIVE, eventType)) && AdConfig.isExitAdEnabled();
        String message = "hasExitAd:eventType=" + eventType + ",result=" + result;
        LogUtils.d(TAG, message);
        CPDebugLogUtils.d(message);
        return result;
    }

    /**
     * Unlike banner, every failure path reports to the listener on the UI thread: no network gives
     * SplashFailTask, and a rejected estimate gives SplashNoAdTask.
     */
    public final void showSplashAd(Activity activity, Class<Activity> splashActivityClazz, ViewGroup rootContainer, int pos, String eventType, ISplashAdListener listener) {
        if (!PluginTools.isNetworkAvailable()) {
            SplashFailTask splashFailTask = new SplashFailTask(this, listener);
            activity.runOnUiThread(splashFailTask);
            CPDebugLogUtils.e("network is unavailable,can't show splash ad.");
            return;
        }
        // When AdStatus says estimation is skipped, the estimator is bypassed entirely and the
        // splash is always attempted.
        if ((!AdStatus.isEstimateSkipped()) && (!this.estimateGeneralAd(AdType.SPLASH, eventType))) {
            SplashNoAdTask splashNoAdTask = new SplashNoAdTask(this, listener);
            activity.runOnUiThread(splashNoAdTask);
            return;
        }
        SplashShowTask splashShowTask = new SplashShowTask(this, activity, splashActivityClazz, rootContainer, pos, eventType, listener);
        activity.runOnUiThread(splashShowTask);
    }

    public final boolean hasVideoAd(Activity activity, String eventType) {
        // Short-circuits left to right, so the adapter is only asked when the network is up,
        // checkRewardAd passes and the adapter still exists.
        boolean result = (PluginTools.isNetworkAvailable()) && (checkRewardAd(AdType.VIDEO, eventType)) && (this.pluginAdapter != null) && (this.pluginAdapter.hasVideoAd(activity, eventType));
        String message = "hasVideoAd:eventType=" + eventType + ",result=" + result;
        LogUtils.d(TAG, message);
        CPDebugLogUtils.d(message);
        return result;
    }

    /**
     * Chooses a reward ad from two availability flags. Video only: VideoOnlyRewardTask, with no
     * further estimate. Interstitial only: VideoInterstitialFallbackTask. Both: estimateRewardAd
     * picks video first, then interstitial. Neither: nothing happens.
     */
    public final void showVideoAd(Activity activity, String eventType) {
        if (!PluginTools.isNetworkAvailable()) {
            String message = "network is unavailable,can't show video ad.";
            LogUtils.e(TAG, message);
            CPDebugLogUtils.e(message);
            return;
        }
        boolean hasRewardVideoAd = this.hasVideoAd(activity, eventType);
        // The interstitial only counts as a reward option when AdConfig enables interstitial
        // rewards; otherwise hasInterstitialAd is not even called.
        boolean hasRewardInsAd = (AdConfig.isInterstitialRewardEnabled()) && this.hasInterstitialAd(activity, eventType);
        // Reached unless both flags are true. For example, video=true and interstitial=false runs
        // VideoOnlyRewardTask and returns.
        if (!hasRewardVideoAd || !hasRewardInsAd) {
            if (hasRewardVideoAd) {
                VideoOnlyRewardTask videoOnlyRewardTask = new VideoOnlyRewardTask(this, activity, eventType);
                activity.runOnUiThread(videoOnlyRewardTask);
            } else if (hasRewardInsAd) {
                VideoInterstitialFallbackTask videoInterstitialFallback = new VideoInterstitialFallbackTask(this, activity, eventType);
                activity.runOnUiThread(videoInterstitialFallback);
            }
            return;
        }
        // Both kinds are available here. If the video estimate passes, the interstitial estimate
        // is never run.
        boolean estimateVideoReward = this.estimateRewardAd(AdType.VIDEO, eventType);
        if (estimateVideoReward) {
            RewardVideoTask videoRewardTask = new RewardVideoTask(this, activity, eventType);
            activity.runOnUiThread(videoRewardTask);
            return;
        }
        boolean estimateInsReward = this.estimateRewardAd(AdType.INTERSTITIAL, eventType);
        if (estimateInsReward) {
            InterstitialRewardVideoTask interstitialRewardVideoTask = new InterstitialRewardVideoTask(this, activity, eventType);
            activity.runOnUiThread(interstitialRewardVideoTask);
        }
    }

    public final boolean hasInterstitialAd(Activity activity, String eventType) {
        // Uses the reward check even though this query is also used for non-reward interstitials.
        boolean result = ((PluginTools.isNetworkAvailable()) && (this.checkRewardAd(AdType.INTERSTITIAL, eventType))) && (this.pluginAdapter != null) && (this.pluginAdapter.hasInterstitialAd(activity, eventType));
        String message = "hasInterstitialAd:eventType=" + eventType + ",result=" + result;
        LogUtils.d(TAG, message);
        CPDebugLogUtils.d(message);
        return result;
    }

    public final void showInterstitialAd(Activity activity, String eventType, boolean reward) {
        if (!PluginTools.isNetworkAvailable()) {
            String message = "network is unavailable,can't show interstitial ad.";
            LogUtils.e(TAG, message);
            CPDebugLogUtils.e(message);
            return;
        }
        // Refuses a second interstitial while the channel's current callback state for
        // INTERSTITIAL is SHOW_AD, so one cannot be stacked on another.
        if (AdCallbackType.SHOW_AD.equals(ChannelCallbackHelper.getInstance().getCurrentCallbackType(AdType.INTERSTITIAL))) {
            String message = "the interstitial is showing!,can't show interstitial ad again.";
            LogUtils.w(TAG, message);
            CPDebugLogUtils.e(message);
            return;
        }
        // The reward flag picks both the estimator path (reward or general) and the task type. If
        // the estimate is refused, nothing is shown and no callback fires.
        if (reward) {
            if (this.estimateRewardAd(AdType.INTERSTITIAL, eventType)) {
                InterstitialRewardTask rewardTask = new InterstitialRewardTask(this, activity, eventType, reward);
                activity.runOnUiThread(rewardTask);
            }
        } else if (this.estimateGeneralAd(AdType.INTERSTITIAL, eventType)) {
            InterstitialShowTask showTask = new InterstitialShowTask(this, activity, eventType);
            activity.runOnUiThread(showTask);
        }
    }

    public final boolean hasNativeAd(Activity activity, String eventType) {
        // Uses the general native estimate, then asks the adapter; the adapter is skipped when
        // earlier terms are false.
        boolean result = ((PluginTools.isNetworkAvailable()) && (this.estimateGeneralAd(AdType.NATIVE, eventType))) && (this.pluginAdapter != null) && (this.pluginAdapter.hasNativeAd(activity, eventType));
        String message = "hasNativeAd:eventType=" + eventType + ",result=" + result;
        LogUtils.d(TAG, message);
        CPDebugLogUtils.d(message);
        return result;
    }

    /**
     * The listener is told about a missing network through NativeFailTask. A rejected estimate
     * returns without telling the listener.
     */
    public final void showNativeAd(Activity activity, ViewGroup bannerRootView, String eventType, INativeAdListener listener) {
        if (!PluginTools.isNetworkAvailable()) {
            String message = "network is unavailable,can't show native ad.";
            LogUtils.e(TAG, message);
            CPDebugLogUtils.e(message);
            NativeFailTask failTask = new NativeFailTask(this, listener);
            activity.runOnUiThread(failTask);
            return;
        }

        if (this.estimateGeneralAd(AdType.NATIVE, eventType)) {
            NativeLoadTask loadTask = new NativeLoadTask(this, activity, bannerRootView, eventType, listener);
            activity.runOnUiThread(loadTask);
        }
    }

    /**
     * Overload without a listener: failures are only logged.
     */
    public final void showNativeAd(Activity activity, String eventType, boolean reward, int pos, int width, int height, int offset) {
        if (!PluginTools.isNetworkAvailable()) {
            String message = "network is unavailable,can't show native ad.";
            LogUtils.e(TAG, message);
            CPDebugLogUtils.e(message);
            return;
        }

        if (this.estimateGeneralAd(AdType.NATIVE, eventType)) {
            NativeShowTask showTask = new NativeShowTask(this, activity, eventType, reward, pos, width, height, offset);
            activity.runOnUiThread(showTask);
        }
    }

    /**
     * Failure and no-ad results reach the listener through PluginTools.post, while the show task
     * runs on the activity's UI thread. The listener is notified on every outcome.
     */
    public final void showNativeIconAd(Activity activity, String eventType, boolean reward, int pos, int width, int height, int offset, INativeIconAdListener listener) {
        if (!PluginTools.isNetworkAvailable()) {
            String message = "network is unavailable,can't show native ad.";
            LogUtils.e(TAG, message);
            CPDebugLogUtils.e(message);
            NativeIconFailTask failTask = new NativeIconFailTask(this, listener);
            PluginTools.post(failTask);
            return;
        }

        if (this.estimateGeneralAd(AdType.NATIVE_ICON, eventType)) {
            NativeIconShowTask showTask = new NativeIconShowTask(this, activity, eventType, reward, pos, width, height, offset, listener);
            activity.runOnUiThread(showTask);
        } else {
            NativeIconNoAdTask noAdTask = new NativeIconNoAdTask(this, listener);
            PluginTools.post(noAdTask);
        }
    }

    /**
     * Reward requests go through estimateRewardAd and run VideoRewardTask; non-reward ones go
     * through estimateGeneralAd and run VideoShowTask. Neither path reports a refusal.
     */
    public final void showRewardVideoAd(Activity activity, String eventType, boolean reward) {
        if (!PluginTools.isNetworkAvailable()) {
            String message = "network is unavailable,can't show video ad.";
            LogUtils.e(TAG, message);
            CPDebugLogUtils.e(message);
            return;
        }
        if (reward) {
            if (this.estimateRewardAd(AdType.VIDEO, eventType)) {
                VideoRewardTask rewardTask = new VideoRewardTask(this, activity, eventType, reward);
                activity.runOnUiThread(rewardTask);
            }
        } else {
            if (this.estimateGeneralAd(AdType.VIDEO, eventType)) {
                VideoShowTask showTask = new VideoShowTask(this, activity, eventType);
                activity.runOnUiThread(showTask);
            }
        }
    }

    /**
     * Video takes priority. For example, both available gives VIDEO; only an interstitial with
     * interstitial reward enabled gives INTERSTITIAL; neither gives NONE. The four branches below
     * differ only in the text they log.
     */
    public final AdType getRewardAdType(Activity activity, String eventType) {
        boolean hasRewardVideoAd = false;
        AdType adType = AdType.NONE;
        boolean hasRewardInsAd = false;
        if (this.hasVideoAd(activity, eventType)) {
            adType = AdType.VIDEO;
            hasRewardVideoAd = true;
        }
        // Checked even when video is already available, only so the log can report both types.
        if ((AdConfig.isInterstitialRewardEnabled()) && (this.hasInterstitialAd(activity, eventType))) {
            hasRewardInsAd = true;
            if (!hasRewardVideoAd) {
                adType = AdType.INTERSTITIAL;
            }
        }
        if ((hasRewardVideoAd) && (hasRewardInsAd)) {
            String logString = "hasRewardAd:eventType=" + eventType + ",result=" + AdType.VIDEO + " + " + AdType.INTERSTITIAL;
            LogUtils.d(TAG, logString);
            CPDebugLogUtils.d(logString);
            return adType;
        }
        if (hasRewardVideoAd) {
            String logString = "hasRewardAd:eventType=" + eventType + ",result=" + AdType.VIDEO;
            LogUtils.d(TAG, logString);
            CPDebugLogUtils.d(logString);
            return adType;
        }
        if (hasRewardInsAd) {
            String logString = "hasRewardAd:eventType=" + eventType + ",result=" + AdType.INTERSTITIAL;
            LogUtils.d(TAG, logString);
            CPDebugLogUtils.d(logString);
            return adType;
        }
        String log = "hasRewardAd:eventType=" + eventType + ",result=" + AdType.NONE;
        LogUtils.d(TAG, log);
        CPDebugLogUtils.d(log);
        return adType;
    }

    /**
     * Static and reads only AdConfig, so it answers without a controller instance.
     */
    public static boolean isAdReady() {
        return AdConfig.isReady();
    }

    /**
     * 显示 interstitial video 广告
     */
    public final void showInterstitialVideoAd(Activity activity, String eventType, boolean reward) {
        if (!PluginTools.isNetworkAvailable()) {
            String message = "network is unavailable,can't show interstitial video ad.";
            LogUtils.e(TAG, message);
            CPDebugLogUtils.e(message);
            return;
        }
        // Guards on the INTERSTITIAL_VIDEO callback state, separate from the plain interstitial
        // guard in showInterstitialAd.
        if (AdCallbackType.SHOW_AD.equals(ChannelCallbackHelper.getInstance().getCurrentCallbackType(AdType.INTERSTITIAL_VIDEO))) {
            String message = "the interstitial is showing!,can't show interstitial video ad again.";
            LogUtils.w(TAG, message);
            CPDebugLogUtils.e(message);
            return;
        }
        if (this.estimateGeneralAd(AdType.INTERSTITIAL_VIDEO, eventType)) {
            // 始终以非奖励方式展示，reward 参数不会传递下去
            InterstitialVideoShowTask showTask = new InterstitialVideoShowTask(this, activity, eventType, false);
            activity.runOnUiThread(showTask);
        }
    }
}
