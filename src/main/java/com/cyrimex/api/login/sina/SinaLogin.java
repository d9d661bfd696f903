package com.cyrimex.api.login.sina;

import android.app.Activity;

import com.cyrimex.api.GGOfficiialSDK;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Description : base on weibo sdk api , SinaLogin do logging in WeiboSDK
 */
public class SinaLogin {
    /**
     * Holds the handler from the latest doLogin so the activity result can be handed back to it
     * later; null until the first login.
     */
    public static SsoHandler mSsoHandler;


    /**
     * sina weibo do login ,third callback is WeiboAuthListener listener;
     * @param activity
     * @param weiboAuthListener
     */
    public static void doLogin(Activity activity, WeiboAuthListener weiboAuthListener){
        // Each call builds a new handler and replaces any earlier one, so only the most recent
        // login can receive a result.
        mSsoHandler = new SsoHandler(activity, GGOfficiialSDK.mAuthInfo);
        setmSsoHandler(mSsoHandler);
        mSsoHandler.authorize(weiboAuthListener);
    }

    public static SsoHandler getmSsoHandler() {
        return mSsoHandler;
    }

    public static void setmSsoHandler(SsoHandler mSsoHandler) {
        SinaLogin.mSsoHandler = mSsoHandler;
    }
}
