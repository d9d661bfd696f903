package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.bridge.IBridgeEnv;
import com.youzan.sdk.web.event.ShareDataEvent;
import com.youzan.sdk.web.event.UserInfoEvent;

/**
 * Stand-in for the Youzan SDK's YouzanBrowser: a WebView that loads the page it is given and keeps
 * links inside. A page raises the bridge events through window.YouzanJsBridge.getUserInfo() and
 * window.YouzanJsBridge.shareData(json with title, desc, link); the subscribed event runs
 * on the main thread.
 */
public class YouzanBrowser extends WebView implements IBridgeEnv {

    private ShareDataEvent mShareDataEvent;
    private UserInfoEvent mUserInfoEvent;

    public YouzanBrowser(Context context) {
        super(context);
        init();
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new Bridge(), "YouzanJsBridge");
    }

    public void subscribe(ShareDataEvent event) {
        mShareDataEvent = event;
    }

    public void subscribe(UserInfoEvent event) {
        mUserInfoEvent = event;
    }

    /**
     * Goes one page back; false at the first page.
     */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    private class Bridge {

        @JavascriptInterface
        public void getUserInfo() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mUserInfoEvent != null) {
                        mUserInfoEvent.call(YouzanBrowser.this);
                    }
                }
            });
        }

        @JavascriptInterface
        public void shareData(String json) {
            final GoodsShareModel model = new Gson().fromJson(json, GoodsShareModel.class);
            post(new Runnable() {
                @Override
                public void run() {
                    if (mShareDataEvent != null) {
                        mShareDataEvent.call(YouzanBrowser.this, model);
                    }
                }
            });
        }
    }
}
