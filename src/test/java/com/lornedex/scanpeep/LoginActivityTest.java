/*
 * Drives LoginActivity through Robolectric: the agreement gate on both login buttons, the two
 * agreement links, and a QQ login from its result intent through the backend exchange to what
 * lands in MMKV. Each test starts the server first, then builds a fresh activity, and closes the
 * server afterwards. QQ answers are fed back with receiveResult on the request the tap itself
 * started, so the activity treats them as the result of its own startActivityForResult. Backend
 * outcomes are steered two ways: an empty QQ access token draws a refusal, and setBackendFails
 * makes the exchange fail outright.
 */
package com.lornedex.scanpeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.lornedex.scanpeep.utils.DeviceUuidFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;
    private LoginActivity activity;
    private final MMKV kv = MMKV.defaultMMKV();

    @Before
    public void start() throws Exception {
        // The server is started before the activity is built, so any request made while the
        // activity sets up already reaches it.
        server = new StandInServer("official", 1).useAsProxy();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Taps QQ login with the agreement checked and returns the QQ login request it started. */
    private ShadowActivity.IntentForResult startQqLogin() {
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.qqlogin).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void returnQqLogin(ShadowActivity.IntentForResult request, String accessToken) throws Exception {
        // The openid ends in 1234, which is why the stored nickname is expected to be QQ用户1234,
        // and the stored avatar must contain the whole openid; expires_in is sent as a string.
        JSONObject response = new JSONObject().put("openid", "8F3A21C90B7E1234")
                .put("access_token", accessToken).put("expires_in", "7776000");
        // The reply travels as JSON text in the Tencent.KEY_RESPONSE extra with RESULT_OK, the
        // shape a completed QQ authorisation returns in.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(Tencent.KEY_RESPONSE, response.toString()));
    }

    @Test
    public void withoutAgreementBothLoginsOnlyAskForIt() {
        // The checkbox is left unchecked here, so each tap may only toast; resetting ShadowToast
        // between the taps makes the second assertion depend on the WeChat tap alone.
        activity.findViewById(R.id.qqlogin).performClick();
        assertEquals("请勾选同意用户和隐私协议", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.wxlogin).performClick();
        assertEquals("请勾选同意用户和隐私协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheirPagesInWebView() {
        // Each intent is read straight after its own tap, so the user and privacy intents cannot
        // be swapped.
        activity.findViewById(R.id.textView33).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.textView36).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.vendor.example/scanpeep_privacy", privacy.getStringExtra("url"));

        // The user agreement intent is passed to WebViewActivity unchanged, so the url extra is
        // checked end to end, down to what the WebView was asked to load.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, user).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("https://www.vendor.example/scanpeep_user", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void qqLoginExchangesTheTokenWithTheBackendAndStoresTheProfile() throws Exception {
        ShadowActivity.IntentForResult request = startQqLogin();
        // The cancel test below expects this same request code when the login is started again.
        assertEquals(11101, request.requestCode);
        activity.findViewById(R.id.qqlogin).performClick();
        assertNull("a second tap while one login is pending starts nothing",
                shadowOf(activity).getNextStartedActivityForResult());

        returnQqLogin(request, "QQ-ACCESS-TOKEN");
        // QQ reported 7776000 but 7200 is expected, so the stored expiry comes from the backend's
        // reply; once it appears, the exchange has finished and the other stored values can be
        // read.
        TestSupport.waitFor(() -> kv.decodeInt("expires_in") == 7200);
        assertNotNull(kv.decodeString("access_token", null));
        assertEquals("QQ用户1234", kv.decodeString("nickname", null));
        assertTrue(kv.decodeString("avatar", "").contains("8F3A21C90B7E1234"));
        TestSupport.waitFor(() -> ShadowToast.showedToast("登陆成功"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Lets the activity's background work end before the test returns and the server is
        // closed.
        TestSupport.waitForNoThreadIn("com.lornedex.scanpeep.LoginActivity$");

        // The first request the server received must be the QQ token exchange; its JSON body is
        // checked field by field, and device_id must equal the id DeviceUuidFactory reads back
        // from preferences, which a second factory does not change.
        StandInServer.Received sent = server.received.get(0);
        assertEquals("/api/socials/qq/authorizations", sent.path);
        assertEquals("QQ-ACCESS-TOKEN", sent.body.get("access_token").getAsString());
        assertEquals("official", sent.body.get("channel").getAsString());
        assertEquals("防偷听助手", sent.body.get("app_name").getAsString());
        assertEquals("com.lornedex.scanpeep", sent.body.get("app_package").getAsString());
        assertEquals(new DeviceUuidFactory(activity).getDeviceUuid().toString(),
                sent.body.get("device_id").getAsString());
    }

    @Test
    public void backendRefusalShowsItsMessageAndStoresNoToken() throws Exception {
        // An empty access token makes the backend refuse, and its own message is what the user
        // sees.
        returnQqLogin(startQqLogin(), "");
        TestSupport.waitFor(() -> ShadowToast.showedToast("缺少QQ授权信息"));
        assertNull(kv.decodeString("access_token", null));
        assertFalse("the screen stays open for another try", activity.isFinishing());
    }

    @Test
    public void backendErrorPageEndsTheLoginWithAFailureMessage() throws Exception {
        // The exchange now fails on the server side, which must end in the generic failure toast
        // and, as with a refusal, store no token.
        server.setBackendFails(true);
        returnQqLogin(startQqLogin(), "QQ-ACCESS-TOKEN");
        TestSupport.waitFor(() -> ShadowToast.showedToast("登录失败"));
        assertNull(kv.decodeString("access_token", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelledQqLoginToastsAndEnablesTheButtonAgain() {
        ShadowActivity.IntentForResult request = startQqLogin();
        // A cancelled result carries no data intent at all, and the activity must cope with the
        // null.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.qqlogin).performClick();
        // After a cancel the pending login is cleared, so a new tap starts a fresh QQ request.
        assertEquals(11101, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void qqLoginErrorToastsItsFailure() {
        ShadowActivity.IntentForResult request = startQqLogin();
        // RESULT_OK alone does not mean success: an error code and message in the extras must be
        // reported as an authorisation failure.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(Tencent.KEY_ERROR_CODE, -4).putExtra(Tencent.KEY_ERROR_MSG, "error"));
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatLoginSendsItsRequestWithoutError() {
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        // No toast means the agreement check passed and nothing reported an error; the WeChat
        // request itself is not inspected.
        activity.findViewById(R.id.wxlogin).performClick();
        assertNull(ShadowToast.getLatestToast());
    }
}
