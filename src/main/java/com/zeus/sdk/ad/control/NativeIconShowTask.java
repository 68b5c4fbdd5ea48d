/*
 * Native show task for NATIVE_ICON that keeps its listener. A cache miss is therefore reported to
 * the listener as no ad instead of being ignored.
 */
package com.zeus.sdk.ad.control;

import android.app.Activity;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.INativeIconAdListener;

class NativeIconShowTask extends NativeShowTask {
    NativeIconShowTask(AdController controller, Activity activity, String eventType, boolean reward, int pos, int width, int height, int offset, INativeIconAdListener listener) {
        super(controller, activity, AdType.NATIVE_ICON, eventType, reward, pos, width, height, offset, listener);
    }
}
