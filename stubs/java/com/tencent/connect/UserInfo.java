package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.net.URLEncoder;

import sdkstub.ProviderClient;

/**
 * Stand-in for the Tencent QQ SDK's UserInfo: reads the profile of the signed-in openid from the
 * provider route GET /stub/qq/get_simple_userinfo and answers on the main thread.
 */
public class UserInfo {

    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(final IUiListener listener) {
        ProviderClient.background(new Runnable() {
            @Override
            public void run() {
                JSONObject json = null;
                UiError error = null;
                try {
                    json = ProviderClient.get("/stub/qq/get_simple_userinfo"
                            + "?access_token=" + URLEncoder.encode(mToken.getAccessToken(), "UTF-8")
                            + "&openid=" + URLEncoder.encode(mToken.getOpenId(), "UTF-8")
                            + "&oauth_consumer_key=" + URLEncoder.encode(mToken.getAppId(), "UTF-8"));
                    if (json.optInt("ret", 0) != 0) {
                        error = new UiError(json.optInt("ret"), json.optString("msg"), json.toString());
                    }
                } catch (Exception e) {
                    error = new UiError(-1, e.getMessage(), null);
                }
                final JSONObject result = json;
                final UiError failure = error;
                ProviderClient.onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            listener.onError(failure);
                        } else {
                            listener.onComplete(result);
                        }
                    }
                });
            }
        });
    }
}
