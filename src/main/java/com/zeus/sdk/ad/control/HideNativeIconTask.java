/*
 * Close task fixed to NATIVE_ICON, used to hide a native icon.
 */
package com.zeus.sdk.ad.control;

import com.zeus.sdk.ad.base.AdType;

class HideNativeIconTask extends CloseAdTask {
    HideNativeIconTask(AdController controller) {
        super(controller, AdType.NATIVE_ICON);
    }
}
