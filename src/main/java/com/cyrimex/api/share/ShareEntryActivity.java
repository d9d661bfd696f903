package com.cyrimex.api.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrimex.api.GGOfficiialSDK;
import com.cyrimex.api.ICallback;
import com.cyrimex.api.share.sina.AccessTokenKeeper;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.galvafen.utils.common.ToastHelper;

/**
 * Base class for share screens. onCreate fixes the setup order like LoginEntryActivity. Sina and
 * QQ outcomes are shown here as toasts; WeChat and Alipay outcomes go to callback, which
 * subclasses set in initListener.
 */
public abstract class ShareEntryActivity extends Activity implements IWeiboHandler.Response {

    public ICallback callback;
    public WeiboAuthListener weiboAuthListener;
    public IUiListener iUiListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Weibo share answer may be what started this screen.
        GGOfficiialSDK.mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        beforeInitView();
        initView();
        // The listeners are built before initListener, so subclasses can pass them on from there.
        initCallbackListener();
        initListener();
        initData();
    }

    protected abstract void beforeInitView();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected void initCallbackListener() {
        // QQ / QZone 分享回调
        iUiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                ToastHelper.showMessage(ShareEntryActivity.this, "分享成功");
            }

            @Override
            public void onError(UiError e) {
                ToastHelper.showMessage(ShareEntryActivity.this, "分享失败");
            }

            @Override
            public void onCancel() {
                ToastHelper.showMessage(ShareEntryActivity.this, "分享取消");
            }
        };

        // 微博授权回调: only stores the token; the share answer comes through onResponse.
        weiboAuthListener = new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(values);
                AccessTokenKeeper.writeAccessToken(getApplicationContext(), newToken);
            }

            @Override
            public void onWeiboException(WeiboException e) {
                ToastHelper.showMessage(ShareEntryActivity.this, "WeiboException " + e.toString());
            }

            @Override
            public void onCancel() {
                ToastHelper.showMessage(ShareEntryActivity.this, "分享取消");
            }
        };
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // 0: 成功, 1: 取消, 2: 失败
        switch (baseResp.errCode) {
            case 0:
                ToastHelper.showMessage(this, "分享成功");
                break;
            case 1:
                ToastHelper.showMessage(this, "分享取消");
                break;
            case 2:
                ToastHelper.showMessage(this, "分享失败");
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GGOfficiialSDK.mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }
}
