/*
 * Part of a plain stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), a sign-in
 * service that no registry here serves and that is not rebuilt. Only the members the app calls
 * are here.
 */
package com.tencent.connect.auth;

/** The app id with the signed-in user's open id and access token. */
public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
