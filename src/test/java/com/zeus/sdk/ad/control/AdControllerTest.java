/*
 * Drives AdController under Robolectric through the real PluginAdapter, with AresAdSdk supplying
 * the controller. Every listener call and every ChannelCallbackHelper event is appended as a
 * string to heard, so each test ends by comparing the exact ordered sequence. setUp clears the
 * SDK's controller and the config's ready flag so each test starts cold. idle runs work posted up
 * to three seconds ahead. Ad views are found as TextViews whose text is the type name followed by
 * " ad".
 */
package com.zeus.sdk.ad.control;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IExitAdListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.internal.control.strategy.AdCache;
import com.zeus.sdk.ad.internal.control.strategy.AdConfig;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    /**
     * One interface over all four listener types lets a single proxy serve splash, native, native
     * icon and exit callbacks.
     */
    interface Listener extends ISplashAdListener, INativeAdListener, INativeIconAdListener, IExitAdListener {
    }

    private final List<String> heard = new ArrayList<>();
    private final Listener listener = (Listener) Proxy.newProxyInstance(Listener.class.getClassLoader(),
            new Class<?>[] {Listener.class}, (proxy, method, args) -> {
                // Records the first argument when there is one, otherwise the method name. For
                // example, onAdFailed("no ad") adds "no ad", while onAdShow adds "onAdShow".
                heard.add(args == null ? method.getName() : (String) args[0]);
                return null;
            });
    private Activity activity;
    private ViewGroup content;
    private AdController controller;

    @Before
    public void setUp() throws Exception {
        // Makes AresAdSdk.init below build a new controller; otherwise the singleton would keep
        // the controller from an earlier test.
        field(AresAdSdk.class, "adController").set(AresAdSdk.getInstance(), null);
        // AdConfig keeps its state in static fields shared across tests, so it is marked unloaded
        // here.
        field(AdConfig.class, "ready").set(null, false);
        // Ad events are recorded as type then event, for example "BANNER SHOW_AD", interleaved
        // with listener calls.
        ChannelCallbackHelper.getInstance().setAdCallbackListener((type, callback) -> heard.add(type + " " + callback));
        activity = Robolectric.setupActivity(Activity.class);
        content = activity.findViewById(android.R.id.content);
        AresAdSdk.getInstance().init(activity);
        controller = AresAdSdk.getInstance().getAdController();
    }

    @After
    public void tearDown() {
        // Skips destroy when the test has already destroyed the controller.
        if (controller.pluginAdapter != null) {
            controller.destroy();
        }
    }

    @Test
    public void startLoadsThreeSecondsLaterAndAgainWhenTheNetworkIsBack() throws Exception {
        // Nothing is ready before the first idle; the three-second idle lets the delayed start
        // run. Clearing ready and sending a connectivity broadcast checks that a reload happens
        // again. After destroy, a banner show must add no view.
        assertFalse(AdController.isAdReady());
        idle();
        assertTrue(AdController.isAdReady() && controller.hasBannerAd());
        field(AdConfig.class, "ready").set(null, false);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(AdController.isAdReady());

        controller.destroy();
        assertFalse(controller.hasBannerAd());
        controller.showBannerAd(activity, Gravity.BOTTOM, "e");
        assertNull(ad(content, AdType.BANNER));
    }

    @Test
    public void bannerShowsAtItsLayoutAndCloses() {
        idle();
        // The 300 by 50 layout must reach the shown banner's width. Closing must remove the view
        // and add CLOSE_AD.
        controller.setBannerLayout(300, 50);
        controller.showBannerAd(activity, Gravity.BOTTOM, "e");
        assertEquals(300, ad(content, AdType.BANNER).getLayoutParams().width);
        assertTrue(controller.hasBannerAd());
        controller.closeAd(AdType.BANNER);
        assertNull(ad(content, AdType.BANNER));
        assertEquals(List.of("BANNER SHOW_AD", "BANNER CLOSE_AD"), heard);
    }

    @Test
    public void splashShowsAtColdStartAndClosesWhenTapped() {
        FrameLayout container = new FrameLayout(activity);
        // There is no idle first: this relies on the splash path running init itself at cold
        // start.
        controller.showSplashAd(activity, null, container, 0, "e", listener);
        // Tapping the splash is expected to remove it, with the close reported after the show.
        ad(container, AdType.SPLASH).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("SPLASH SHOW_AD", "onAdShow", "SPLASH CLOSE_AD", "onAdClose"), heard);
    }

    @Test
    public void rewardAdsRewardTheAppWithWhicheverAdIsAtHand() throws Exception {
        idle();
        // getRewardAdType is expected to prefer VIDEO while one is cached, fall back to
        // INTERSTITIAL when only that is cached, and give NONE when neither is. The cache is
        // edited directly to set up each case.
        assertEquals(AdType.VIDEO, controller.getRewardAdType(activity, "e"));
        controller.showRewardVideoAd(activity, "e", true);
        controller.showVideoAd(activity, "e");
        ad(content, AdType.INTERSTITIAL).performClick();
        ad(content, AdType.VIDEO).performClick();
        controller.showVideoAd(activity, "e");
        ad(content, AdType.VIDEO).performClick();
        // Reached through reflection so the test can fake which formats are cached without the
        // plugin.
        AdCache cache = (AdCache) field(AdController.class, "adCache").get(controller);
        cache.remove(AdType.INTERSTITIAL);
        controller.showVideoAd(activity, "e");
        ad(content, AdType.VIDEO).performClick();
        cache.remove(AdType.VIDEO);
        cache.put(AdType.INTERSTITIAL);
        assertEquals(AdType.INTERSTITIAL, controller.getRewardAdType(activity, "e"));
        controller.showVideoAd(activity, "e");
        ad(content, AdType.INTERSTITIAL).performClick();
        cache.remove(AdType.INTERSTITIAL);
        assertEquals(AdType.NONE, controller.getRewardAdType(activity, "e"));
        controller.showVideoAd(activity, "e");
        // With NONE, showVideoAd is expected to add no view.
        assertEquals(0, content.getChildCount());
        // Only reward events are compared. The five entries match the five taps in order:
        // interstitial, three videos, interstitial.
        heard.removeIf(event -> !event.endsWith("REWARD_AD"));
        assertEquals(List.of("INTERSTITIAL REWARD_AD", "VIDEO REWARD_AD", "VIDEO REWARD_AD", "VIDEO REWARD_AD",
                "INTERSTITIAL REWARD_AD"), heard);
    }

    @Test
    public void interstitialIsRefusedWhileOneShows() {
        idle();
        assertTrue(controller.hasInterstitialAd(activity, "e"));
        // The second show, made while the first is on screen, must add no SHOW_AD. After the
        // close, the rewarded show adds REWARD_AD. INTERSTITIAL_VIDEO is tracked as its own type,
        // so it is not blocked.
        controller.showInterstitialAd(activity, "e", false);
        controller.showInterstitialAd(activity, "e", true);
        ad(content, AdType.INTERSTITIAL).performClick();
        controller.showInterstitialAd(activity, "e", true);
        ad(content, AdType.INTERSTITIAL).performClick();
        controller.showInterstitialVideoAd(activity, "e", true);
        assertEquals(List.of("INTERSTITIAL SHOW_AD", "INTERSTITIAL CLOSE_AD", "INTERSTITIAL SHOW_AD",
                "INTERSTITIAL REWARD_AD", "INTERSTITIAL CLOSE_AD", "INTERSTITIAL_VIDEO SHOW_AD"), heard);
    }

    @Test
    public void nativeShowsInARootViewOrInPlaceAndHides() {
        idle();
        assertTrue(controller.hasNativeAd(activity, "e"));
        FrameLayout root = new FrameLayout(activity);
        // The first native goes into a caller root and reports onAdShow. The second is placed in
        // the content at TOP, 200 by 100 with offset 10. onNativeAdShown yields the third NATIVE
        // SHOW_AD.
        controller.showNativeAd(activity, root, "e", listener);
        assertNotNull(ad(root, AdType.NATIVE));
        controller.showNativeAd(activity, "e", false, Gravity.TOP, 200, 100, 10);
        TextView view = ad(content, AdType.NATIVE);
        controller.onNativeAdShown(view);
        controller.onNativeAdClicked(view);
        controller.hideNativeAd();
        idle();
        assertEquals(0, content.getChildCount());
        assertEquals(List.of("NATIVE SHOW_AD", "onAdShow", "NATIVE SHOW_AD", "NATIVE SHOW_AD", "NATIVE CLICK_AD",
                "NATIVE CLOSE_AD"), heard);
    }

    @Test
    public void nativeIconTellsItsListenerNoAdOrShown() {
        // This request comes before any idle, so nothing is cached and the listener hears no ad.
        // After idle, the second request shows.
        controller.showNativeIconAd(activity, "e", false, Gravity.END, 64, 64, 0, listener);
        idle();
        controller.showNativeIconAd(activity, "e", false, Gravity.END, 64, 64, 0, listener);
        assertNotNull(ad(content, AdType.NATIVE_ICON));
        controller.hideNativeIconAd();
        idle();
        assertEquals(0, content.getChildCount());
        assertEquals(List.of("no ad", "NATIVE_ICON SHOW_AD", "onAdShow", "NATIVE_ICON CLOSE_AD"), heard);
    }

    @Test
    public void exitAdExitsOrCancels() {
        idle();
        assertTrue(controller.hasExitAd("e"));
        // The positive button is expected to end in onExit and the negative one in onCancel. Each
        // round takes a fresh NATIVE ad, which gives two SHOW_AD entries.
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            controller.showExitAd(activity, "e", listener);
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle();
        }
        assertEquals(List.of("NATIVE SHOW_AD", "onExit", "NATIVE SHOW_AD", "onCancel"), heard);
    }

    @Test
    public void offlineShowsNothingAndLoadsNothing() throws Exception {
        idle();
        // After loading, the network is removed. The has checks turn false, and only splash and
        // native icon tell their listeners the network is unavailable, which gives the two
        // expected messages. A broadcast while offline must not reload.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(controller.hasVideoAd(activity, "e") || controller.hasExitAd("e"));
        controller.showBannerAd(activity, Gravity.BOTTOM, "e");
        controller.showVideoAd(activity, "e");
        controller.showSplashAd(activity, null, content, 0, "e", listener);
        controller.showNativeIconAd(activity, "e", false, Gravity.END, 64, 64, 0, listener);
        field(AdConfig.class, "ready").set(null, false);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(AdController.isAdReady());
        assertEquals(0, content.getChildCount());
        assertEquals(Collections.nCopies(2, "network is unavailable"), heard);
    }

    private void idle() {
        // Runs all main-looper work that falls due within the next three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // Opens private fields, including statics, which are read and set with a null target.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static TextView ad(ViewGroup parent, AdType type) {
        // Returns the first direct child that is a TextView reading, for example, "BANNER ad", or
        // null. Nested views are not searched.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof TextView view && view.getText().toString().equals(type + " ad")) {
                return view;
            }
        }
        return null;
    }
}
