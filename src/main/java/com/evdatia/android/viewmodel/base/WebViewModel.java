/*
 * Shows a web page in an embedded WebView with a loading indicator. When the view attaches, the
 * binding is cached, the WebView is set up with JavaScript, file access and a wide viewport but no
 * zoom, and loadUrl schedules the load. About 200 ms later, on the main thread, the loading view
 * is shown and then the URL given at construction is loaded. The shared client hides the loading
 * view and shows the WebView when a page finishes.
 */
package com.evdatia.android.viewmodel.base;

import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeWebViewModelBinding;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description: webView viewModel <br/>
 * <li> load webViewUrl
 * <li> setting WebView
 */
public class WebViewModel extends BaseViewModel<ViewInterface<IncludeWebViewModelBinding>> {
    /**
     * Set only in onViewAttached; the delayed callbacks and the client dereference it, so they
     * must not run before attach.
     */
    private IncludeWebViewModelBinding binding;
    private String url;

    /**
     * Starts false, and no code here changes it.
     */
    private ObservableBoolean isFinish = new ObservableBoolean(false);

    public WebViewModel(String url) {
        this.url = url;
    }

    @Override
    public void onViewAttached(View view) {
        // Must come before initWebView and loadUrl, because both read the binding.
        binding = getView().getBinding();
        initWebView(binding.webView);
        loadUrl();
    }

    public void initWebView(WebView webView) {
        webView.setLongClickable(false);
        webView.setPadding(0, 0, 0, 0);
        // JavaScript is enabled and may open windows automatically.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The client field is initialized when the object is built, so it is non-null by the time
        // this runs.
        webView.setWebViewClient(client);
    }

    /**
     * Description: show loading, then load url
     */
    private void loadUrl() {
        //延时200ms加载
        Observable.just(0).delay(200, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Shows the loading view only if it is not already visible.
                        if (binding.loading.getVisibility() != View.VISIBLE) {
                            binding.loading.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // doOnCompleted runs after the single item, so the loading view is already
                        // shown when the load starts; observeOn keeps this WebView call on the
                        // main thread.
                        binding.webView.loadUrl(getUrl());
                    }
                })
                .compose(RxVMLifecycle.<Integer>bindViewModel(this))
                .subscribe();
    }

    /**
     * One instance is reused across all page loads in this WebView.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Swaps loading for content only while loading is visible, so later page finishes,
            // such as in-page navigations, leave visibility alone.
            if (binding.loading.getVisibility() == View.VISIBLE) {
                binding.loading.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only calls the default behavior.
            super.onPageStarted(view, url, favicon);
        }
    };

    @Override
    public int getItemLayoutId() {
        return R.layout.include_web_view_model;
    }

    public String getUrl() {
        return url;
    }

    public ObservableBoolean getIsFinish() {
        return isFinish;
    }
}
