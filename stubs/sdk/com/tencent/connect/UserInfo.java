/*
 * Part of a plain stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), a sign-in
 * service that no registry here serves and that is not rebuilt. Only the members the app calls
 * are here.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the signed-in user's profile; the stand-in makes it from the token's open id. */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        String openId = token.getOpenId();
        if (openId == null || openId.isEmpty() || token.getAccessToken() == null || token.getAccessToken().isEmpty()) {
            listener.onError(new UiError(100030, "token无效", null));
            return;
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put("ret", 0);
            profile.put("nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 4)));
            profile.put("figureurl_qq_1", "http://qzapp.qlogo.example/" + token.getAppId() + "/" + openId + "/40");
            listener.onComplete(profile);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
        }
    }
}
