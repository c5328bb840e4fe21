/*
 * Part of a plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that no
 * registry here serves and that is not rebuilt: loads succeed with a placeholder ad, and callbacks
 * come on the main thread as the real SDK does. Only the members the app calls are here.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdManager() {
    }

    /** The stand-in needs no permission, so there is nothing to ask for. */
    public void requestPermissionIfNecessary(Context context) {
    }

    /** Every load succeeds with a placeholder ad and reports on the main thread. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                mainHandler.post(() -> {
                    List<TTNativeExpressAd> ads = new ArrayList<>();
                    for (int i = 0; i < adSlot.adCount; i++) {
                        ads.add(new TTNativeExpressAd(context, adSlot));
                    }
                    listener.onNativeExpressAdLoad(ads);
                });
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                mainHandler.post(() -> {
                    TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                });
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                mainHandler.post(() -> {
                    TTRewardVideoAd ad = new TTRewardVideoAd();
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                });
            }
        };
    }
}
