/*
 * Builds the Weibo, QQ, WeChat and Alipay SDK handles once from the given app ids and keeps them
 * in public static fields, which the share builders and entry activities read directly. Each field
 * stays null until init has run, so a share or entry screen reached earlier throws
 * NullPointerException on its first call through one of them.
 */
package com.cyrimex.api;

import android.content.Context;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.IAPApi;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * Holds the platform SDK objects that the login and share classes use. init must run once at
 * application start, before any login or share screen opens.
 */
public class GGOfficiialSDK {

    /**
     * Passed with every Weibo share request, so the Weibo SDK can run a sign-in when no valid
     * stored token is handed over.
     */
    public static AuthInfo mAuthInfo;
    public static IWeiboShareAPI mWeiboShareAPI;
    public static Tencent mTencentAPI;
    public static IWXAPI mIwxAPI;
    public static IAPApi mIAPApi;

    private GGOfficiialSDK() {
    }

    public static void init(Context context, String weiboAppKey, String weiboRedirectUrl, String weiboScope,
                            String qqAppId, String wxAppId, String alipayAppId) {
        // The application context is used because the SDK objects live in static fields for the
        // whole process and would otherwise keep the passed activity alive.
        Context appContext = context.getApplicationContext();
        mAuthInfo = new AuthInfo(appContext, weiboAppKey, weiboRedirectUrl, weiboScope);
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(appContext, weiboAppKey);
        mTencentAPI = Tencent.createInstance(qqAppId, appContext);
        mIwxAPI = WXAPIFactory.createWXAPI(appContext, wxAppId, true);
        // The WeChat handle is registered under the same id it was created with before any request
        // goes through it.
        mIwxAPI.registerApp(wxAppId);
        mIAPApi = APAPIFactory.createZFBApi(appContext, alipayAppId, false);
    }
}
