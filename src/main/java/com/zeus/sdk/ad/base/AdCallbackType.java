/*
 * Lists the four ad events that ChannelCallbackHelper records and forwards.
 */
package com.zeus.sdk.ad.base;

public enum AdCallbackType {
    SHOW_AD, CLICK_AD, REWARD_AD, CLOSE_AD
}
