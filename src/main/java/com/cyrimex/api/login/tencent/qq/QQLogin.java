/*
 * Starts a QQ login through the shared Tencent API held by GGOfficiialSDK, asking for the "all"
 * scope and reporting to the given listener.
 */
package com.cyrimex.api.login.tencent.qq;

import android.app.Activity;

import com.cyrimex.api.GGOfficiialSDK;
import com.tencent.tauth.IUiListener;

/**
 * Description : qq login
 */
public class QQLogin {

    public QQLogin() {
    }

    public static void doLogin(Activity activity , IUiListener iUiListener){
        GGOfficiialSDK.mTencentAPI.login(activity, "all", iUiListener);
    }

}
