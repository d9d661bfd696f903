package com.cyrimex.api.login;

import android.app.Activity;
import android.content.Context;

import com.cyrimex.api.ICallback;
import com.cyrimex.api.login.sina.SinaLogin;
import com.cyrimex.api.login.tencent.qq.QQLogin;
import com.cyrimex.api.login.tencent.wechat.WechatLogin;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.tencent.tauth.IUiListener;

/**
 * Static entry points, each delegating to one platform login class. Sina and QQ take an Activity,
 * and in LoginEntryActivity their results come back through onActivityResult. WeChat accepts any
 * Context and reports through ICallback.
 */
public class LoginManager {

    /**
     * wechat login to get code.
     *
     * @param context  the context from activity
     * @param callback the callback
     */
    public static void wechatLogin(Context context, ICallback callback) {
        WechatLogin.doLogin(context, callback);
    }

    /**
     * sina login to fetch data.
     *
     * @param context        the context from activity
     * @param weiboListener the callback be used in SsoHandle
     */
    public static void sinaLogin(Activity context, WeiboAuthListener weiboListener) {
        SinaLogin.doLogin(context, weiboListener);
    }

    /**
     * QQ 登陆功能
     *
     * @param context  the context from activity
     * @param listener the login callback
     */
    public static void qqLogin(Activity context, IUiListener listener) {
        QQLogin.doLogin(context, listener);
    }
}
