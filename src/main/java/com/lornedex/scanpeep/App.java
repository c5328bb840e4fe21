/*
 * The Application named in the manifest. It sets up what the screens use before any of them
 * starts: MMKV, the ad SDK, the WeChat API and the static application context. It also follows
 * the activities' lifecycle so that isActive can tell a return from the background apart from the
 * first start.
 */
package com.lornedex.scanpeep;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lornedex.scanpeep.toutiao.config.TTAdManagerHolder;
import com.lornedex.scanpeep.wxapi.util.WeiXinConstants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

public class App extends Application {

    /** Base URL of the app's own backend. */
    private static final String API_HOST = "http://api.vendor.example";

    public static IWXAPI mWXapi;
    private static App sApp;

    private int startedActivities;
    private boolean wentToBackground;
    private boolean active;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        MMKV.initialize(this);
        TTAdManagerHolder.init(this);
        mWXapi = WXAPIFactory.createWXAPI(this, WeiXinConstants.APP_ID, true);
        mWXapi.registerApp(WeiXinConstants.APP_ID);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The first started activity after every one had stopped means a return to the
                // foreground, unless nothing had started before.
                if (startedActivities++ == 0) {
                    active = wentToBackground;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                active = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    wentToBackground = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getAppContext() {
        return sApp;
    }

    public static String getApihost() {
        return API_HOST;
    }

    /**
     * True from the moment the app comes back to the foreground from the background until the
     * next activity pauses, so a screen's onResume can tell a return from the first start.
     */
    public static boolean isActive() {
        return sApp.active;
    }
}
