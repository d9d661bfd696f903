package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONObject;

import java.util.Iterator;

import sdkstub.ProviderClient;

/**
 * Stand-in for the Sina Weibo SDK's SsoHandler (sign-in). The token comes from the provider route
 * POST /stub/weibo/authorize of the local server; the answer goes straight to the listener on the
 * main thread, so authorizeCallBack has nothing to do.
 */
public class SsoHandler {

    public static final int ANSWER_OK = 0;
    public static final int ANSWER_CANCEL = 1;
    public static final int ANSWER_ERROR = 2;

    /**
     * What the user does on the Weibo sign-in page; a test may change it.
     */
    public static int answer = ANSWER_OK;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        ProviderClient.background(new Runnable() {
            @Override
            public void run() {
                final int userAnswer = answer;
                Bundle values = null;
                String error = "user denied the authorization";
                if (userAnswer == ANSWER_OK) {
                    try {
                        JSONObject json = ProviderClient.post("/stub/weibo/authorize", new JSONObject());
                        values = new Bundle();
                        Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            values.putString(key, json.getString(key));
                        }
                    } catch (Exception e) {
                        error = e.getMessage();
                    }
                }
                final Bundle result = values;
                final String message = error;
                ProviderClient.onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (userAnswer == ANSWER_CANCEL) {
                            listener.onCancel();
                        } else if (result != null) {
                            listener.onComplete(result);
                        } else {
                            listener.onWeiboException(new WeiboException(message));
                        }
                    }
                });
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // The answer was already handed to the listener by authorize.
    }
}
