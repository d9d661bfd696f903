/*
 * Relays each WeChat answer delivered to the app: handleIntent parses the intent and calls onResp,
 * which tells sign-in answers from share answers by their class, maps the error code to success,
 * cancel or failure on the callback held by WechatLogin or WechatShareBuilder, and then finishes
 * the screen. onNewIntent covers answers that arrive while the screen is still open.
 */
package com.cyrimex.api.share.tencent.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrimex.api.GGOfficiialSDK;
import com.cyrimex.api.ICallback;
import com.cyrimex.api.login.tencent.wechat.WechatLogin;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat answers: a sign-in answer goes to WechatLogin's callback (the code is stored in
 * {@link #code} first), a share answer to the callback WechatShareBuilder stored.
 */
public class WechatEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The code of the latest successful WeChat sign-in.
     */
    public static String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The answer that started the screen travels in its launch intent.
        GGOfficiialSDK.mIwxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer.
        setIntent(intent);
        GGOfficiialSDK.mIwxAPI.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat to the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            onAuthResp((SendAuth.Resp) baseResp);
        } else {
            onShareResp(baseResp);
        }
        // finish runs after either path, so the screen closes once the answer is passed on.
        finish();
    }

    private void onAuthResp(SendAuth.Resp resp) {
        // The sign-in callback is read here but never cleared, unlike the share callback below;
        // each branch checks it for null, as none may be set.
        ICallback iCallback = WechatLogin.getICallback();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Stored before onSuccess, which reads it.
                code = resp.code;
                if (null != iCallback) {
                    iCallback.onSuccess();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (null != iCallback) {
                    iCallback.onCancel();
                }
                break;
            default:
                if (null != iCallback) {
                    iCallback.onFailed();
                }
                break;
        }
    }

    private void onShareResp(BaseResp resp) {
        ICallback iCallback = WechatShareBuilder.getICallback();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (null != iCallback) {
                    iCallback.onSuccess();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (null != iCallback) {
                    iCallback.onCancel();
                }
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (null != iCallback) {
                    iCallback.onFailed();
                }
                break;
            // Any other error code calls only onFinally, with no success, cancel or failure
            // reported.
            default:
                if (null != iCallback) {
                    iCallback.onFinally();
                }
                break;
        }
        // One answer per share, as in AlipayEntryActivity.
        WechatShareBuilder.setICallback(null);
    }
}
