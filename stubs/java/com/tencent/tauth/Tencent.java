package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import sdkstub.ProviderClient;

/**
 * Stand-in for the Tencent QQ SDK's Tencent. Sign-in opens the QQ page for a result, as the SDK does;
 * that result handed to onActivityResultData takes openid and token from the provider route
 * POST /stub/qq/authorize. Shares are recorded with POST /stub/share and answered straight to the
 * listener. Answers come on the main thread.
 */
public class Tencent {

    public static final int ANSWER_OK = 0;
    public static final int ANSWER_CANCEL = 1;
    public static final int ANSWER_ERROR = 2;

    /**
     * What the user does in QQ for a sign-in or share; a test may change it.
     */
    public static int answer = ANSWER_OK;

    /**
     * The SDK's request code for the sign-in page (Constants.REQUEST_LOGIN).
     */
    public static final int REQUEST_LOGIN = 11101;

    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent().setClassName(activity, "com.tencent.connect.common.AssistActivity"),
                REQUEST_LOGIN);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("qq", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("qzone", params, listener);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public void setAccessToken(String token, String expiresIn) {
        mToken.setAccessToken(token);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        request(listener, "/stub/qq/authorize", null, null);
        return true;
    }

    private void share(String platform, Bundle params, IUiListener listener) {
        // An image-text share (req_type 1, the default) needs a target URL and a title.
        if (params.getInt("req_type", 1) == 1
                && (TextUtils.isEmpty(params.getString("targetUrl")) || TextUtils.isEmpty(params.getString("title")))) {
            final IUiListener target = listener;
            ProviderClient.onMain(new Runnable() {
                @Override
                public void run() {
                    target.onError(new UiError(-6, "传入参数有误!", "targetUrl and title are required"));
                }
            });
            return;
        }
        JSONObject fields = new JSONObject();
        try {
            for (String key : params.keySet()) {
                fields.put(key, JSONObject.wrap(params.get(key)));
            }
        } catch (Exception e) {
            fields = new JSONObject();
        }
        request(listener, null, platform, fields);
    }

    /**
     * Runs a sign-in (path set) or a share (platform set) off the main thread and answers on it.
     */
    private static void request(final IUiListener listener, final String path, final String platform,
                         final JSONObject fields) {
        ProviderClient.background(new Runnable() {
            @Override
            public void run() {
                final int userAnswer = answer;
                JSONObject json = null;
                String error = "user denied";
                if (userAnswer == ANSWER_OK) {
                    try {
                        if (path != null) {
                            json = ProviderClient.post(path, new JSONObject());
                        } else {
                            ProviderClient.recordShare(platform, fields.optString("req_type", "1"), fields);
                            json = new JSONObject().put("ret", 0);
                        }
                    } catch (Exception e) {
                        error = e.getMessage();
                    }
                }
                final JSONObject result = json;
                final String message = error;
                ProviderClient.onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userAnswer == ANSWER_CANCEL) {
                            listener.onCancel();
                        } else if (result != null) {
                            listener.onComplete(result);
                        } else {
                            listener.onError(new UiError(-1, message, null));
                        }
                    }
                });
            }
        });
    }
}
