/*
 * Close task fixed to NATIVE, used to hide a native ad.
 */
package com.zeus.sdk.ad.control;

import com.zeus.sdk.ad.base.AdType;

class HideNativeTask extends CloseAdTask {
    HideNativeTask(AdController controller) {
        super(controller, AdType.NATIVE);
    }
}
