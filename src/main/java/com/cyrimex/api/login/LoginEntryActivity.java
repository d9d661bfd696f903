/*
 * Abstract base activity for login screens. onCreate runs the hooks beforeInitView, initView,
 * initCallbackListener, initListener and initData in that order, so a subclass's initListener
 * finds the three result listeners ready to hand to LoginManager. Each listener hides the loading
 * indicator and turns its SDK's result into a LoginCallback method the subclass implements, or
 * into onLoginFailed. onActivityResult sends returning results to the QQ SDK first and otherwise
 * to the Weibo SSO handler held statically by SinaLogin, which the Weibo listener clears when the
 * login ends.
 */
package com.cyrimex.api.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.cyrimex.api.ICallback;
import com.cyrimex.api.SimpleCallback;
import com.cyrimex.api.login.sina.SinaLogin;
import com.cyrimex.api.share.sina.AccessTokenKeeper;
import com.cyrimex.api.share.tencent.wechat.WechatEntryActivity;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.common.ToastHelper;

import org.json.JSONObject;

public abstract class LoginEntryActivity extends Activity implements LoginCallback {

    /**
     * These stay null until initCallbackListener runs inside onCreate; use before that sees null.
     */
    public IUiListener loginListener;
    public WeiboAuthListener   weiboAuthListener;
    public ICallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInitView();
        initView();
        // Must come before initListener, which is where subclasses can first pass these listeners
        // on.
        initCallbackListener();
        initListener();
        initData();
    }

    protected abstract void beforeInitView();
    protected abstract void initView();
    protected abstract void initListener();
    protected abstract void initData();

    protected void initCallbackListener(){

        // The WeChat callback carries no data, so onSuccess reads the static
        // WechatEntryActivity.code, which must already hold the code when it fires.
        callback = new SimpleCallback() {
            @Override
            public void onSuccess() { // 微信登陆成功后的回调
                LoadingHelper.hideMaterLoading();
                onWeChatLoginSuccess(WechatEntryActivity.code); // 通过WechatEntryActivity 获得  COde
            }

            @Override
            public void onFailed() {
                LoadingHelper.hideMaterLoading();
                onLoginFailed("微信登录失败");
            }

            @Override
            public void onCancel() {
                // Cancel only hides the indicator; the subclass gets no LoginCallback call.
                LoadingHelper.hideMaterLoading();
            }

            @Override
            public void onFinally() {
                LoadingHelper.hideMaterLoading();
            }
        };

        weiboAuthListener = new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException exception) {
                LoadingHelper.hideMaterLoading();
                onLoginFailed("微博登录失败");
                // The toast adds the exception text after the generic failure report.
                ToastHelper.showMessage(LoginEntryActivity.this,"WeiboException " + exception.toString());
            }

            @Override
            public void onComplete(Bundle values) {
                // 从 Bundle 中解析 Token
                Oauth2AccessToken accessToken;
                // The token is built from the same Bundle that onSinaLoginSuccess later receives.
                accessToken = Oauth2AccessToken.parseAccessToken(values);
                // Only a parsed token with a valid session counts as success. Otherwise the login
                // has failed.
                if (accessToken != null && accessToken.isSessionValid()) {
                    // Clearing the handler ends the pending Weibo login.
                    SinaLogin.setmSsoHandler(null);
                    LoadingHelper.hideMaterLoading();
                    // This runs before the token is written below, so code in it that reads the
                    // saved token will not yet see this one.
                    onSinaLoginSuccess(values);
                    // 保存 Token
                    AccessTokenKeeper.writeAccessToken(LoginEntryActivity.this.getApplicationContext(), accessToken);
                } else {
                    // Both branches clear the handler, so a later onActivityResult no longer
                    // forwards to it.
                    SinaLogin.setmSsoHandler(null);
                    LoadingHelper.hideMaterLoading();
                    onLoginFailed("微博登录失败");
                }
            }

            @Override
            public void onCancel() {
                LoadingHelper.hideMaterLoading();
            }
        };

        // Built with the context-only constructor, so mScope stays null; the override forwards
        // checked responses to onQqLoginSuccess.
        loginListener =new BaseUiListener(LoginEntryActivity.this) {

            @Override
            protected void doComplete(JSONObject values) {
                onQqLoginSuccess(values);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ SDK takes its own results (it answers true); the others go to a pending Weibo login.
        if (!Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
                && SinaLogin.getmSsoHandler() != null) {
            SinaLogin.getmSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * An inner class, so it can call the outer activity's onLoginFailed and show toasts against
     * it.
     */
    public class BaseUiListener implements IUiListener {
        private Context mContext;
        private String mScope;

        public BaseUiListener(Context context) {
            mContext = context;
        }

        public BaseUiListener(Context context, String scope) {
            mContext = context;
            mScope = scope;
        }


        @Override
        public void onComplete(Object response) {
            // A null response is logged and reported as a failed login.
            if (null == response) {
                Log.e("SDKQQAgentPref", "AuthorSwitch_SDK:"
                        + SystemClock.elapsedRealtime());
                LoadingHelper.hideMaterLoading();
                onLoginFailed("qq登录失败");
                return;
            }
            // The cast assumes the QQ SDK hands back a JSONObject; any other type throws
            // ClassCastException here.
            JSONObject jsonResponse = (JSONObject) response;
            // An empty object shows a toast and is reported as a failed login.
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastHelper.showMessage(LoginEntryActivity.this,
                        "返回为空,登录失败");
                LoadingHelper.hideMaterLoading();
                onLoginFailed("qq登录失败");
                return;
            }

            // Only a non-null, non-empty object gets here; the indicator is hidden before the
            // subclass handles the data.
            LoadingHelper.hideMaterLoading();
            doComplete(jsonResponse);
        }

        /**
         * Does nothing by default, so a plain BaseUiListener drops the data; subclasses override
         * it to use the response.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            // Errors count as a failed login; the code, message and detail are logged after the
            // failure is reported.
            LoadingHelper.hideMaterLoading();
            onLoginFailed("qq登录失败");
            Log.e("tag", "onError: code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);
        }

        @Override
        public void onCancel() {
            // As with Weibo, a cancelled QQ login only hides the indicator and reports nothing.
            LoadingHelper.hideMaterLoading();
        }
    }
}
