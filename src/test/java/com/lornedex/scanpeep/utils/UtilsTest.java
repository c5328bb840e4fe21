/*
 * Tests helpers in the utils package. It checks the finish broadcast that live BaseActivity
 * instances listen for, and WindowPermissionCheck's overlay permission request and result
 * handling. It also covers the text and clickability of PeterTimeCountRefresh over its countdown,
 * and checks that Request.post sends the token stored in MMKV, as seen by a local StandInServer.
 */
package com.lornedex.scanpeep.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.widget.TextView;

import com.lornedex.scanpeep.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void finishBroadcastFinishesEveryLiveBaseActivity() {
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityController<LoginActivity> second = Robolectric.buildActivity(LoginActivity.class).setup();
        // Each LoginActivity registers a receiver for RECEIVER_ACTION_FINISH, so three are
        // counted, and destroying one leaves two.
        ActivityController<LoginActivity> destroyed = Robolectric.buildActivity(LoginActivity.class).setup();
        Intent finish = new Intent(BaseActivity.RECEIVER_ACTION_FINISH);
        assertEquals(3, shadowOf(app).getReceiversForIntent(finish).size());
        destroyed.pause().stop().destroy();
        assertEquals(2, shadowOf(app).getReceiversForIntent(finish).size());

        BroadcastUtils.sendFinishActivityBroadcast(app);
        // The broadcast is delivered on the main looper, so it must be idled before checking the
        // activities.
        shadowOf(app.getMainLooper()).idle();
        assertTrue(first.get().isFinishing());
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void overlayPermissionCheckOpensSettingsAndReportsTheResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without the overlay permission, the check returns false, shows a toast and asks Settings
        // for the permission with request code 0 and the app's package URI.
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(WindowPermissionCheck.checkPermission(activity));
        assertEquals("当前无权限，请授权", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, request.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals("package:com.lornedex.scanpeep", request.intent.getDataString());

        List<String> calls = new ArrayList<>();
        WindowPermissionCheck.OnWindowPermissionListener listener = new WindowPermissionCheck.OnWindowPermissionListener() {
            @Override
            public void onSuccess() {
                calls.add("success");
            }

            @Override
            public void onFailure() {
                calls.add("failure");
            }
        };
        // Request code 0 with the permission still denied gives the failure toast and one
        // onFailure call.
        WindowPermissionCheck.onActivityResult(activity, 0, Activity.RESULT_CANCELED, null, listener);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        ShadowSettings.setCanDrawOverlays(true);
        // Request code 1 is not the code this check uses, so no callback fires; calls ends up with
        // two entries, not three.
        WindowPermissionCheck.onActivityResult(activity, 1, Activity.RESULT_OK, null, listener);
        // Once the permission is granted, request code 0 gives the success toast and one onSuccess
        // call.
        WindowPermissionCheck.onActivityResult(activity, 0, Activity.RESULT_OK, null, listener);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("failure", "success"), calls);
        assertTrue(WindowPermissionCheck.checkPermission(activity));
    }

    @Test
    public void countdownShowsMinutesAndSecondsThenOffersRefresh() {
        TextView view = new TextView(app);
        // 125000 ms is 125 s, which is 2 minutes and 5 seconds, so the first tick shows "02:05";
        // the interval is 1000 ms.
        new PeterTimeCountRefresh(125000, 1000, view).start();
        shadowOf(app.getMainLooper()).idle();
        assertEquals("02:05", view.getText().toString());
        // The view is not clickable while the countdown runs.
        assertFalse(view.isClickable());

        // 126 seconds passes the 125-second end, so the finish step sets "刷新", white text and
        // clickable.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(126));
        assertEquals("刷新", view.getText().toString());
        assertEquals(Color.WHITE, view.getCurrentTextColor());
        assertTrue(view.isClickable());
    }

    @Test
    public void authorizedRequestSendsTheStoredToken() throws Exception {
        try (StandInServer server = new StandInServer("official", 1).useAsProxy()) {
            String url = "http://api.vendor.example/api/socials/qq/authorizations";
            // Request.post returns the reply body; the server answers this QQ authorization path
            // with a status of true.
            String reply = Request.post(url, "{\"access_token\":\"qq\"}");
            assertTrue(reply, reply.contains("\"status\":true"));
            // Before this test stores a token, the server records an empty authorization.
            assertEquals("", server.received.get(0).authorization);

            MMKV.defaultMMKV().encode("access_token", "SERVER-TOKEN");
            Request.post(url, "{}");
            // After access_token is stored in MMKV, the next request's authorization is exactly
            // that value, and its body is sent unchanged.
            assertEquals("SERVER-TOKEN", server.received.get(1).authorization);
            assertEquals("{}", server.received.get(1).body.toString());
        }
    }
}
