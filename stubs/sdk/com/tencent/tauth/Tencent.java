/*
 * Part of a plain stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), a sign-in
 * service that no registry here serves and that is not rebuilt. Only the members the app calls
 * are here.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * login opens the QQ login screen for a result with request code REQUEST_LOGIN. That screen
 * answers with RESULT_OK and either KEY_RESPONSE (a JSON object with openid, access_token and
 * expires_in) or KEY_ERROR_CODE and KEY_ERROR_MSG; any other result code is a cancel.
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final String ACTION_LOGIN = "com.tencent.open.action.LOGIN";
    public static final String KEY_RESPONSE = "key_response";
    public static final String KEY_ERROR_CODE = "key_error_code";
    public static final String KEY_ERROR_MSG = "key_error_msg";

    private static boolean sPermissionGranted;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The user's consent to the privacy terms; login refuses to start without it. */
    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (!sPermissionGranted) {
            listener.onError(new UiError(-1, "未同意隐私协议", null));
            return -1;
        }
        Intent intent = new Intent(ACTION_LOGIN)
                .putExtra("appid", token.getAppId())
                .putExtra("scope", scope);
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(-6, "未安装QQ", e.getMessage()));
            return -1;
        }
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
        } else if (data.getIntExtra(KEY_ERROR_CODE, 0) != 0) {
            listener.onError(new UiError(data.getIntExtra(KEY_ERROR_CODE, 0), data.getStringExtra(KEY_ERROR_MSG), null));
        } else {
            try {
                listener.onComplete(new JSONObject(String.valueOf(data.getStringExtra(KEY_RESPONSE))));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "返回数据无法解析", e.getMessage()));
            }
        }
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public QQToken getQQToken() {
        return token;
    }
}
