/*
 * Part of a plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that no
 * registry here serves and that is not rebuilt: loads succeed with a placeholder ad, and callbacks
 * come on the main thread as the real SDK does. Only the members the app calls are here.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
