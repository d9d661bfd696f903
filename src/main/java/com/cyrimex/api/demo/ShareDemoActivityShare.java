/*
 * Demo screen that offers six share targets, one button each, built on ShareEntryActivity's hooks.
 * beforeInitView sets the layout, initView looks up the buttons in it, and initListener installs a
 * toast-showing callback and makes the activity each button's click listener, so initView must run
 * before initListener. onClick matches the clicked view by reference and calls a per-target method
 * that builds a share with a ShareManager fluent builder and ends the chain with share(). The
 * result listeners callback, weiboAuthListener and iUiListener are inherited fields, not declared
 * here.
 */
package com.cyrimex.api.demo;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.cyrimex.api.R;
import com.cyrimex.api.SimpleCallback;
import com.cyrimex.api.share.ShareEntryActivity;
import com.cyrimex.api.share.ShareManager;

import io.galvafen.utils.common.ToastHelper;

public class ShareDemoActivityShare extends ShareEntryActivity implements
        View.OnClickListener {

    // use environment
    @SuppressWarnings("all")
    private static final String SDCARD_ROOT = Environment
            .getExternalStorageDirectory().getAbsolutePath();

    /**
     * One button per share target; onClick compares against these references, so they must hold
     * the instances found in initView.
     */
    Button btn_qq;
    Button btn_qqzone;
    Button btn_sina;
    Button btn_alipay;
    Button btn_wechat_session;
    Button btn_wechat_moments;

    @Override
    protected void beforeInitView() {
        // This layout is the view tree that initView's findViewById calls search; without it those
        // lookups return null.
        setContentView(R.layout.activity_share_demo);
    }

    @Override
    protected void initView() {
        // Each cast assumes the id names a Button in activity_share_demo; another view type there
        // would throw ClassCastException.
        btn_qq = (Button) findViewById(R.id.btn_qq);
        btn_qqzone = (Button) findViewById(R.id.btn_qqzone);
        btn_sina = (Button) findViewById(R.id.btn_sina);
        btn_alipay = (Button) findViewById(R.id.btn_alipay);
        btn_wechat_session = (Button) findViewById(R.id.btn_wechat_session);
        btn_wechat_moments = (Button) findViewById(R.id.btn_wechat_moments);
    }

    @Override
    protected void initListener() {
        // Replaces the inherited callback with toasts. Only the Alipay and both WeChat shares pass
        // this callback; Sina uses weiboAuthListener and QQ and QZone use iUiListener, so their
        // outcomes never show these toasts.
        callback = new SimpleCallback() {
            @Override
            public void onSuccess() {
                ToastHelper.showMessage(ShareDemoActivityShare.this,
                        "分享成功");
            }

            @Override
            public void onFailed() {
                ToastHelper.showMessage(ShareDemoActivityShare.this,
                        "分享失败");
            }

            @Override
            public void onCancel() {
                ToastHelper.showMessage(ShareDemoActivityShare.this,
                        "分享取消");
            }

            @Override
            public void onFinally() {
                ToastHelper.showMessage(ShareDemoActivityShare.this,
                        "成功结束");
            }
        };

        // Pointing all six buttons at this activity sends every click through onClick, which tells
        // them apart.
        btn_qq.setOnClickListener(this);
        btn_qqzone.setOnClickListener(this);
        btn_sina.setOnClickListener(this);
        btn_alipay.setOnClickListener(this);
        btn_wechat_session.setOnClickListener(this);
        btn_wechat_moments.setOnClickListener(this);
    }

    @Override
    protected void initData() {}

    @Override
    public void onClick(View v) {
        // The comparison is by identity; any view that is not one of the six reaches the final
        // else, which only logs.
        if (v == btn_qq) {
            Log.d("qq share", "clicked");
            actionToQQ();
        } else if (v == btn_qqzone) {
            Log.d("qqzone share", "clicked");
            actionToQQZone();
        } else if (v == btn_sina) {
            Log.d("sina share", "clicked");
            actionToSinaShare();
        } else if (v == btn_alipay) {
            Log.d("alipay share", "clicked");
            actionToAlipayShare();
        } else if (v == btn_wechat_session) {
            Log.d("wechat session share", "clicked");
            actionToWechatSession();
        } else if (v == btn_wechat_moments) {
            Log.d("wecaht moments share", "clicked");
            actionToWechatMoments();
        } else { Log.d("nothing match", "nothing will continue"); }
    }

    /**
     * action to sina.
     */
    private void actionToSinaShare() {

        // local image path is:
        String imagePath = SDCARD_ROOT + "/test.jpg";

        // Picks the web-page form and fills title, link, description, remote image and content
        // before share() is called.
        ShareManager
                .shareToSina(ShareDemoActivityShare.this, weiboAuthListener)
                .isWebPage()
                .setTitle("分享title")
                .setActionUrl("http://demo.example/")
                .setDescription("分享description")
                .setImageUrl(
                        "http://qzonestyle.gtimg.cn/qzone/vas/opensns/res/img/fenxiangxiaoxidaoQQ-dingxiangfenxiang-02.png")
                .setContent("分享内容")
                .share();
    }

    /**
     * action to alipay.
     */
    private void actionToAlipayShare() {

        // Alipay's builder spells its selector isWebpage, unlike the isWebPage used for Sina and
        // WeChat.
        ShareManager
                .shareToAlipay(ShareDemoActivityShare.this, callback)
                .isWebpage()
                .setTitle("分享title")
                .setDescription("分享description")
                .setWebpageUrl("https://img.alicdn.com/tps/TB17ghmIFXXXXXAXFXXXXXXXXXX.png")
                .share();

    }

    /**
     * action to QQ.
     */
    private void actionToQQ() {

        // isDefault picks the QQ form; besides the title, summary and image, this form takes a
        // target URL for the link.
        ShareManager
                .shareToQQ(ShareDemoActivityShare.this, iUiListener)
                .isDefault()
                .setTargetUrl("http://baidu.com")
                .setTitle("分享title")
                .setSummary("分享summary")
                .setImageUrl(
                        "http://qzonestyle.gtimg.cn/qzone/vas/opensns/res/img/fenxiangxiaoxidaoQQ-dingxiangfenxiang-02.png")
                .share();
    }

    /**
     * action to qqzone.
     */
    private void actionToQQZone() {

        // Unlike the other chains, this one calls no type selector and goes straight to setTitle.
        ShareManager.shareToQQZone(ShareDemoActivityShare.this, iUiListener)
                .setTitle("分享title")
                .setTargetUrl("http://baidu.com")
                .setSummary("这个梗概是可选的，最多600个字符")
                .setImageUrl(
                        "http://qzonestyle.gtimg.cn/qzone/vas/opensns/res/img/fenxiangxiaoxidaoQQ-dingxiangfenxiang-02.png")
                .share();

    }

    /**
     * share to wechat friends.
     */
    private void actionToWechatSession() {

        // A web page for a WeChat chat, with its thumbnail given as a remote image URL.
        ShareManager
                .shareToWechatFriends(ShareDemoActivityShare.this, callback)
                .isWebPage()
                .setWebpageUrl("https://www.baidu.com")
                .setTitle("我是title")
                .setDescription("我是description")
                .setImageUrl(
                        "http://img1.imgtn.bdimg.com/it/u=3478562145,228338662&fm=21&gp=0.jpg")
                .share();
    }

    /**
     * share to wechat moments.
     */
    private void actionToWechatMoments() {

        // local image path is:
        String imagePath = SDCARD_ROOT + "/test.jpg";

        // Same web-page form as the chat share, but the image comes from the app's own launcher
        // icon resource instead of a URL.
        ShareManager
                .shareToWechatMoments(ShareDemoActivityShare.this, callback)
                .isWebPage()
                .setWebpageUrl("https://www.baidu.com/")
                .setTitle("分享title")
                .setDescription("分享description")
                .setImageResource(R.mipmap.ic_launcher)
                .share();
    }
}
