package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.json.JSONObject;

import sdkstub.ProviderClient;

/**
 * Stand-in for the old WeChat SDK's WXAPIFactory and its IWXAPI. A sign-in gets a one-time code from
 * the provider route POST /stub/wechat/authorize; a share is recorded with POST /stub/share. The
 * answer reaches the app as the real one does: &lt;app package&gt;.wxapi.WXEntryActivity is started
 * with the response in its extras, and handleIntent there decodes it.
 */
public class WXAPIFactory {

    /**
     * Whether WeChat is installed; a test may change it.
     */
    public static boolean installed = true;

    /**
     * The answer the user gives in WeChat (BaseResp.ErrCode); a test may change it.
     */
    public static int answerErrCode = BaseResp.ErrCode.ERR_OK;

    private WXAPIFactory() {
    }

    /**
     * The app id and checkSignature are ignored here, unlike the WeChat SDK, which keeps the app
     * id for its requests and checks WeChat's signature when asked.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context.getApplicationContext());
    }

    private static class WXApi implements IWXAPI {

        private final Context mContext;

        WXApi(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true and registers nothing, unlike the WeChat SDK, which registers the app id
            // with WeChat.
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean sendReq(final BaseReq req) {
            if (!installed) {
                return false;
            }
            ProviderClient.background(new Runnable() {
                @Override
                public void run() {
                    BaseResp resp;
                    if (req.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                        SendAuth.Resp auth = new SendAuth.Resp();
                        auth.state = ((SendAuth.Req) req).state;
                        resp = auth;
                    } else {
                        resp = new SendMessageToWX.Resp();
                    }
                    resp.transaction = req.transaction;
                    resp.errCode = answerErrCode;
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        try {
                            if (resp instanceof SendAuth.Resp) {
                                ((SendAuth.Resp) resp).code = ProviderClient
                                        .post("/stub/wechat/authorize", new JSONObject()).getString("code");
                            } else {
                                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                                ProviderClient.recordShare("wechat", share.message.mediaObject.getClass().getSimpleName(),
                                        ProviderClient.toJson(share));
                            }
                        } catch (Exception e) {
                            resp.errCode = resp instanceof SendAuth.Resp
                                    ? BaseResp.ErrCode.ERR_COMM : BaseResp.ErrCode.ERR_SENT_FAILED;
                            resp.errStr = e.getMessage();
                        }
                    }
                    Bundle extras = new Bundle();
                    resp.toBundle(extras);
                    final Intent answer = new Intent()
                            .setClassName(mContext.getPackageName(), mContext.getPackageName() + ".wxapi.WXEntryActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtras(extras);
                    ProviderClient.onMain(new Runnable() {
                        @Override
                        public void run() {
                            mContext.startActivity(answer);
                        }
                    });
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only responses are decoded and onReq is never called here, unlike the WeChat SDK,
            // which also hands requests coming from WeChat to onReq.
            if (intent == null || !intent.hasExtra("_wxapi_command_type")) {
                return false;
            }
            Bundle extras = intent.getExtras();
            BaseResp resp = extras.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_SENDAUTH
                    ? new SendAuth.Resp() : new SendMessageToWX.Resp();
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
