/*
 * Base for screens that share through the Weibo and Tencent SDKs and show a full-screen photo
 * viewer. Weibo results arrive as intents, first in beforeInitView for the launching intent and
 * afterwards in onNewIntent, and land in onResponse. QQ results arrive through onActivityResult
 * and iUiListener. Both paths end in onSuccess, onCancel, onFailed or onFinally, where subclasses
 * hook in. The flag set by onFullScreen also recolors the status bar and lets subclasses redirect
 * Back.
 */
package com.evdatia.android.view.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;

import com.evdatia.android.R;
import com.evdatia.android.listener.WindowsThemeListener;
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

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.common.UIHelper;

import java.util.List;

public abstract class BaseShareViewModelActivity<T extends ViewDataBinding, B extends BaseViewModel> extends ViewModelActivity<T, B> implements IWeiboHandler.Response, WindowsThemeListener
        , ICallback {

    /**
     * Public so that subclass share calls can pass them. Both stay null until initView has run
     * initCallbackListener.
     */
    public IUiListener iUiListener;
    public WeiboAuthListener weiboAuthListener;
    /**
     * Set by onFullScreen and read by isFullScreenShown; it starts false, so Back behaves
     * normally.
     */
    private boolean isFullScreen = false;

    @Override
    public void beforeInitView() {
        // 接收微博客户端请求的数据。当微博客户端唤起当前应用并进行分享时，
        // 该方法被调用。
        GGOfficiialSDK.mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        // isShare, inherited from ViewModelActivity, is set to true before super.beforeInitView
        // runs.
        isShare = true;
        super.beforeInitView();
    }

    @Override
    public void initView() {
        super.initView();
        // Listeners are created after super.initView, so share calls made before that see null
        // listeners.
        initCallbackListener();
    }


    protected void initCallbackListener() {
        // QQ分享回调
        iUiListener = new IUiListener() {
            @Override
            public void onCancel() {
                BaseShareViewModelActivity.this.onCancel();
            }

            @Override
            public void onComplete(Object response) {
                BaseShareViewModelActivity.this.onSuccess();
            }

            @Override
            public void onError(UiError e) {
                BaseShareViewModelActivity.this.onFailed();
            }
        };

        // 微博分享回调
        weiboAuthListener = new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException e) {
                ToastHelper.showMessage(BaseShareViewModelActivity.this.getContext(), "WeiboException " + e.toString());
                BaseShareViewModelActivity.this.onFailed();
            }

            // Auth completion only stores the parsed token through AccessTokenKeeper and does not
            // call onSuccess; share success comes from onResponse.
            @Override
            public void onComplete(Bundle bundle) {
                // 从 Bundle 中解析 Token
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(BaseShareViewModelActivity.this.getContext(), newToken);
            }

            @Override
            public void onCancel() {
                BaseShareViewModelActivity.this.onCancel();
            }
        };
    }


    @Override
    public void onResponse(BaseResponse baseResp) {
        // 0: 成功, 1: 取消, 2: 失败
        switch (baseResp.errCode) {
            case 0:
                onSuccess();
                break;
            case 1:
                onCancel();
                break;
            case 2:
                onFailed();
                break;
            // Any other code, for example 3, ends in onFinally and its snackbar.
            default:
                onFinally();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, so subclasses such as AdsActivity that override this and call super
        // still feed the Tencent SDK.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A Weibo client returning to an existing instance delivers its result here rather than in
        // beforeInitView.
        GGOfficiialSDK.mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    public void onFailed() {
        // All three snackbars attach to the view model's root view, so getViewModel() must already
        // be set.
        UIHelper.snackBar(getViewModel().getRootView(), "分享失败");

    }

    @Override
    public void onCancel() {
        UIHelper.snackBar(getViewModel().getRootView(), "分享取消");
    }

    @Override
    public void onFinally() {
        UIHelper.snackBar(getViewModel().getRootView(), "成功结束");
    }

    /**
     * Empty by default; ActorAboutActivity overrides it to report the share.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        // Status bar tinting only runs from KITKAT on; below that, only the flag changes. For
        // example, fullScreen true paints the bar black, and false resets alpha to 1 and restores
        // getStatusDrawable().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (fullScreen) {
                getBarTintManager().setStatusBarTintDrawable(getResources().getDrawable(R.color.black));
            } else {
                getBarTintManager().setTintAlpha(1f);
                getBarTintManager().setStatusBarTintDrawable(getStatusDrawable());
            }
        }
    }

    @Override
    public boolean isFullScreenShown() {
        return isFullScreen;
    }

    /**
     * No-op default that subclasses with a photo viewer override.
     */
    public void doShowPhotoImages(List<String> showPhotoUrls, List<Rect> rectList, int position, Rect
            clipRect, int rowCount) {

    }
}
