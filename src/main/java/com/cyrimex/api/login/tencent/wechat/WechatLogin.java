/*
 * Starts a WeChat authorization. The callback is parked in a static field, and then either the
 * missing-app case is reported at once or a SendAuth request goes out through
 * GGOfficiialSDK.mIwxAPI.
 */
package com.cyrimex.api.login.tencent.wechat;

import android.content.Context;

import com.cyrimex.api.GGOfficiialSDK;
import com.cyrimex.api.ICallback;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import io.galvafen.utils.common.ToastHelper;

/**
 * Description : WeChat SDK login .
 */
public class WechatLogin {
    /**
     * Holds the callback between doLogin and whatever later reads it through getICallback; each
     * doLogin call overwrites the previous one.
     */
    private static ICallback iCallback;

    public  static void doLogin(Context context ,ICallback iCallback){
        setICallback(iCallback);
        // When the app is absent the flow ends here with onFinally; otherwise doLogin returns
        // without touching the callback.
        if (!GGOfficiialSDK.mIwxAPI.isWXAppInstalled()) {
            ToastHelper.showMessage(context, "您的微信版本过低或未安装微信，需要安装微信才能使用...");
            iCallback.onFinally();
        }else {
            SendAuth.Req req = new SendAuth.Req();
            // 第三方登录时需要用到scope授权域
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            GGOfficiialSDK.mIwxAPI.sendReq(req);
        }

    }


    public static ICallback getICallback() {
        return iCallback;
    }

    public static void setICallback(ICallback iCallback) {
        WechatLogin.iCallback = iCallback;
    }
}
