package com.youzan.sdk;

import android.webkit.WebView;

import com.google.gson.Gson;

/**
 * Stand-in for the Youzan SDK's YouzanSDK. The real one registers the user with Youzan; the
 * stand-in contacts no one and hands the identity to the loaded page, which reads it from
 * window.YouzanUser.
 */
public class YouzanSDK {

    private YouzanSDK() {
    }

    public static void syncRegisterUser(WebView browser, YouzanUser user) {
        browser.evaluateJavascript("window.YouzanUser = " + new Gson().toJson(user) + ";", null);
    }
}
