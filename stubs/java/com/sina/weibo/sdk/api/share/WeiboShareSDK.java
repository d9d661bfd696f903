package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONObject;

import sdkstub.ProviderClient;

/**
 * Stand-in for the Sina Weibo SDK's WeiboShareSDK and its share API. A share is recorded on the
 * provider (POST /stub/share); the answer comes back as the real client sends it: the calling
 * activity is started again (single top) with the response in its extras, which
 * handleWeiboResponse turns into onResponse.
 */
public class WeiboShareSDK {

    /**
     * The share answer the user gives in Weibo (0 ok, 1 cancel, 2 fail); a test may change it.
     */
    public static int answerCode = 0;

    private static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
    private static final String EXTRA_ERRMSG = "_weibo_resp_errstr";
    private static final String EXTRA_TRANSACTION = "_weibo_transaction";

    /**
     * The app key is ignored, while the Weibo SDK uses it to identify the app to Weibo.
     */
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi();
    }

    private static class ShareApi implements IWeiboShareAPI {

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
                return false;
            }
            BaseResponse resp = new BaseResponse();
            resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, 2);
            resp.errMsg = intent.getStringExtra(EXTRA_ERRMSG);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResponse(resp);
            return true;
        }

        @Override
        public boolean sendRequest(final Activity activity, final BaseRequest request, AuthInfo authInfo,
                                   String token, final WeiboAuthListener authListener) {
            if (!TextUtils.isEmpty(token)) {
                send(activity, request, token);
                return true;
            }
            // No token yet: sign in first, then share with the new token.
            new SsoHandler(activity, authInfo).authorize(new WeiboAuthListener() {
                @Override
                public void onComplete(Bundle values) {
                    if (authListener != null) {
                        authListener.onComplete(values);
                    }
                    send(activity, request, values.getString("access_token"));
                }

                @Override
                public void onWeiboException(WeiboException e) {
                    if (authListener != null) {
                        authListener.onWeiboException(e);
                    }
                }

                @Override
                public void onCancel() {
                    if (authListener != null) {
                        authListener.onCancel();
                    }
                }
            });
            return true;
        }

        private void send(final Activity activity, final BaseRequest request, final String token) {
            ProviderClient.background(new Runnable() {
                @Override
                public void run() {
                    int code = answerCode;
                    String message = null;
                    if (code == 0) {
                        try {
                            WeiboMultiMessage msg = ((SendMultiMessageToWeiboRequest) request).multiMessage;
                            JSONObject fields = ProviderClient.toJson(msg);
                            fields.put("access_token", token);
                            ProviderClient.recordShare("weibo", msg.mediaObject != null
                                    ? msg.mediaObject.getClass().getSimpleName() : "TextObject", fields);
                        } catch (Exception e) {
                            code = 2;
                            message = e.getMessage();
                        }
                    }
                    final Intent answer = new Intent(activity, activity.getClass())
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra(EXTRA_ERRCODE, code)
                            .putExtra(EXTRA_ERRMSG, message)
                            .putExtra(EXTRA_TRANSACTION, request.transaction);
                    ProviderClient.onMain(new Runnable() {
                        @Override
                        public void run() {
                            activity.startActivity(answer);
                        }
                    });
                }
            });
        }
    }
}
