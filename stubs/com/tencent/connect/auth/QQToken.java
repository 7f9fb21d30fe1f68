// Stand-in for the Tencent QQ open SDK (not available): only what the app calls; see README.
package com.tencent.connect.auth;

/** The app's QQ credentials: the app id, and after a sign-in the user's openid and access token. */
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
