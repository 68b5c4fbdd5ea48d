/*
 * Native event task that reports a shown view, with clicked set to false, rather than a click.
 */
package com.zeus.sdk.ad.control;

import android.view.View;

class NativeShownTask extends NativeClickTask {
    NativeShownTask(AdController controller, View view) {
        super(controller, view, false);
    }
}
