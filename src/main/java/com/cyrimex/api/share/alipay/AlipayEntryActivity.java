/*
 * Receives Alipay share results. The intent that launches or re-launches this activity is passed
 * to GGOfficiialSDK.mIAPApi.handleIntent, which calls back into onReq or onResp. onResp reports
 * the outcome to the callback stored by AlipayShareBuilder, clears that callback and closes the
 * activity.
 */
package com.cyrimex.api.share.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.cyrimex.api.GGOfficiialSDK;
import com.cyrimex.api.ICallback;

public class AlipayEntryActivity extends Activity implements IAPAPIEventHandler {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GGOfficiialSDK.mIAPApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        GGOfficiialSDK.mIAPApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        ICallback iCallback = AlipayShareBuilder.getICallback();
        // Maps error codes: 0 goes to onSuccess, -2 to onCancel, -3 and -4 to onFailed, and any
        // other value, for example -5, to onFinally; each branch skips the call when no callback
        // is stored.
        switch (baseResp.errCode){
            // success
            case 0:
                if (null !=iCallback ){
                    iCallback.onSuccess();
                }
                break;
            // cancelled by user
            case -2:
                if (null !=iCallback ){
                    iCallback.onCancel();
                }
                break;
            // sending failed
            case -3:
                Log.e("alipayshare: ", "alipay share 失败"+ baseResp.errStr+"\n"+baseResp.getType()+"\n"+ baseResp.transaction);
                if (null !=iCallback ){
                    iCallback.onFailed();
                }
                break;
            // authorization denied
            case -4:
                Log.e("alipayshare: ", "权限验证失败");
                if (null !=iCallback ){
                    iCallback.onFailed();
                }
                break;
            default:
                Log.e("alipayshare: ", "未知错误");
                if (null !=iCallback ){
                    iCallback.onFinally();
                }
                break;
        }
        // With the callback cleared, a later response that arrives without a new share in between
        // reaches no callback.
        AlipayShareBuilder.setICallback(null);
        finish();
    }
}
