// A stand-in for a channel's ad network, which cannot be had here: every ad is at hand at once
// and shows as a plain labelled block of colour.
package channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IExitAdListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.plugin.IAdPlugin;

import java.util.EnumMap;
import java.util.Map;

public class StandInAdPlugin implements IAdPlugin {
    private static final int FULL = ViewGroup.LayoutParams.MATCH_PARENT;
    // By AdType's order, each dark enough for white text.
    private static final int[] COLORS = {Color.BLACK, 0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF6A1B9A,
            0xFFAD1457, 0xFF00695C, 0xFF4E342E};
    private final Map<AdType, View> views = new EnumMap<>(AdType.class);

    @Override
    public boolean loadAd(Activity activity, AdType adType) {
        return true;
    }

    private View show(Activity activity, ViewGroup container, AdType adType, int gravity, int width, int height, int offset) {
        removeView(adType);
        TextView view = new TextView(activity);
        view.setText(adType + " ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(COLORS[adType.ordinal()]);
        view.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
        params.topMargin = offset;
        ViewGroup parent = container != null ? container : activity.findViewById(android.R.id.content);
        parent.addView(view, params);
        this.views.put(adType, view);
        report(adType, AdCallbackType.SHOW_AD);
        return view;
    }

    private void removeView(AdType adType) {
        View view = this.views.remove(adType);
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static void report(AdType adType, AdCallbackType callbackType) {
        ChannelCallbackHelper.getInstance().onAdCallback(adType, callbackType);
    }

    @Override
    public void showBannerAd(Activity activity, int position, int width, int height) {
        show(activity, null, AdType.BANNER, position, width, height, 0);
    }

    @Override
    public void showSplashAd(Activity activity, ViewGroup rootContainer, ISplashAdListener listener) {
        show(activity, rootContainer, AdType.SPLASH, Gravity.NO_GRAVITY, FULL, FULL, 0).setOnClickListener(v -> {
            closeAd(AdType.SPLASH);
            listener.onAdClose();
        });
        listener.onAdShow();
    }

    @Override
    public void showExitAd(Activity activity, IExitAdListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(AdType.NATIVE + " ad")
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
        report(AdType.NATIVE, AdCallbackType.SHOW_AD);
    }

    @Override
    public void showFullScreenAd(Activity activity, AdType adType, boolean reward) {
        show(activity, null, adType, Gravity.NO_GRAVITY, FULL, FULL, 0).setOnClickListener(v -> {
            if (reward) {
                report(adType, AdCallbackType.REWARD_AD);
            }
            closeAd(adType);
        });
    }

    @Override
    public void showNativeAd(Activity activity, ViewGroup rootView, INativeAdListener listener) {
        show(activity, rootView, AdType.NATIVE, Gravity.NO_GRAVITY, FULL, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        listener.onAdShow();
    }

    @Override
    public void showNativeAd(Activity activity, AdType adType, boolean reward, int pos, int width, int height, int offset, INativeIconAdListener listener) {
        show(activity, null, adType, pos, width, height, offset);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void closeAd(AdType adType) {
        removeView(adType);
        report(adType, AdCallbackType.CLOSE_AD);
    }

    @Override
    public void onNativeAdEvent(View view, boolean clicked) {
        report(AdType.NATIVE, clicked ? AdCallbackType.CLICK_AD : AdCallbackType.SHOW_AD);
    }
}
