package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import sdkstub.ProviderClient;

/**
 * Stand-in for the Alipay share SDK's APAPIFactory and its IAPApi (sharing only). A share is
 * recorded with POST /stub/share; the answer reaches the app as the real one does:
 * &lt;app package&gt;.apshare.ShareEntryActivity is started with the response in its extras, and
 * handleIntent there decodes it.
 */
public class APAPIFactory {

    /**
     * Whether Alipay is installed and supports sharing; a test may change them.
     */
    public static boolean installed = true;
    public static boolean supportAPI = true;

    /**
     * The answer the user gives in Alipay (0 ok, -2 cancel, -3 sent failed, -4 auth denied); a test
     * may change it.
     */
    public static int answerErrCode = 0;

    private static final String EXTRA_ERRCODE = "_alipay_resp_errcode";
    private static final String EXTRA_ERRSTR = "_alipay_resp_errstr";
    private static final String EXTRA_TRANSACTION = "_alipay_resp_transaction";

    private APAPIFactory() {
    }

    public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
        return new APApi(context.getApplicationContext());
    }

    private static class APApi implements IAPApi {

        private final Context mContext;

        APApi(Context context) {
            mContext = context;
        }

        @Override
        public boolean isZFBAppInstalled() {
            return installed;
        }

        @Override
        public boolean isZFBSupportAPI() {
            return supportAPI;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            final SendMessageToZFB.Req share = (SendMessageToZFB.Req) req;
            if (!installed || share.message == null || share.message.mediaObject == null) {
                return false;
            }
            ProviderClient.background(new Runnable() {
                @Override
                public void run() {
                    int code = answerErrCode;
                    String message = null;
                    if (code == 0) {
                        try {
                            ProviderClient.recordShare("alipay", share.message.mediaObject.getClass().getSimpleName(),
                                    ProviderClient.toJson(share));
                        } catch (Exception e) {
                            code = -3;
                            message = e.getMessage();
                        }
                    }
                    final Intent answer = new Intent()
                            .setClassName(mContext.getPackageName(), mContext.getPackageName() + ".apshare.ShareEntryActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(EXTRA_ERRCODE, code)
                            .putExtra(EXTRA_ERRSTR, message)
                            .putExtra(EXTRA_TRANSACTION, share.transaction);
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
        public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
                return false;
            }
            SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, -3);
            resp.errStr = intent.getStringExtra(EXTRA_ERRSTR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
