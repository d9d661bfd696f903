package com.tencent.connect.auth;

/**
 * Stand-in for the Tencent QQ SDK's QQToken: app id, openid and access token.
 */
public class QQToken {

    private String mAppId;
    private String mOpenId;
    private String mAccessToken;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }
}
