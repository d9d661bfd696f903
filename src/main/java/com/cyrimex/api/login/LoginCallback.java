package com.cyrimex.api.login;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Each success method gets the raw payload of its platform, and every platform failure goes
 * through onLoginFailed with a message.
 */
public interface LoginCallback {

    /**
     * 微信登录回调接口
     * @param code 微信返回的code
     */
    void onWeChatLoginSuccess(String code);

    /**
     * 新浪登录回调接口
     * @param values 新浪返回的数据包
     */
    void onSinaLoginSuccess(Bundle values);
    /**
     * QQ登录回调接口
     * @param values 用到的数据
     */
    void onQqLoginSuccess(JSONObject values);


    /**
     * 登陆失败回调接口
     * @param message 失败信息
     */
    void onLoginFailed(String message);


}
