/*
 * Reports how an exit ad ends. PluginAdapter also calls onExit when none is cached.
 */
package com.zeus.sdk.ad.base;

public interface IExitAdListener {
    void onExit();

    void onCancel();
}
