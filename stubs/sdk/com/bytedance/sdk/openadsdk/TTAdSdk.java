/*
 * Part of a plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that no
 * registry here serves and that is not rebuilt: loads succeed with a placeholder ad, and callbacks
 * come on the main thread as the real SDK does. Only the members the app calls are here.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Entry point: init once with the application, then getAdManager. */
public final class TTAdSdk {
    private static TTAdManager sManager;

    private TTAdSdk() {
    }

    public static void init(Context context) {
        sManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        if (sManager == null) {
            throw new IllegalStateException("TTAdSdk.init has not been called");
        }
        return sManager;
    }
}
