/*
 * Declares a public class with no fields or methods, so it holds no state.
 */
package com.zeus.sdk.ad.internal.control.event;

public class AdEventCache {
}
