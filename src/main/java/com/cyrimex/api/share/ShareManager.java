/*
 * Offers one static method per share target; each hands the activity and the result listener to
 * that platform's builder and returns its first step, where the caller picks a content type (or,
 * for QZone, sets fields directly) and ends with share(). No state is kept here. The two WeChat
 * methods differ only in the scene constant passed on: a chat session or the moments timeline.
 */
package com.cyrimex.api.share;

import android.app.Activity;

import com.cyrimex.api.ICallback;
import com.cyrimex.api.share.alipay.AlipayShareBuilder;
import com.cyrimex.api.share.sina.SinaShareBuilder;
import com.cyrimex.api.share.tencent.qq.QQShareBuilder;
import com.cyrimex.api.share.tencent.qzone.QZoneShareBuilder;
import com.cyrimex.api.share.tencent.wechat.WechatShareBuilder;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;

/**
 * Static entry points, one builder per platform. WeChat and Alipay report through ICallback, QQ
 * and QZone through IUiListener, Sina through the activity's IWeiboHandler.Response.
 */
public class ShareManager {

    private ShareManager() {
    }

    public static WechatShareBuilder.ShareType shareToWechatFriends(Activity activity, ICallback callback) {
        return WechatShareBuilder.with(activity, callback, SendMessageToWX.Req.WXSceneSession);
    }

    public static WechatShareBuilder.ShareType shareToWechatMoments(Activity activity, ICallback callback) {
        return WechatShareBuilder.with(activity, callback, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static SinaShareBuilder.ShareType shareToSina(Activity activity, WeiboAuthListener listener) {
        return SinaShareBuilder.with(activity, listener);
    }

    public static QQShareBuilder.ShareType shareToQQ(Activity activity, IUiListener listener) {
        return QQShareBuilder.with(activity, listener);
    }

    /**
     * QZone returns the builder itself rather than a type step, because it has only the one
     * image-text share.
     */
    public static QZoneShareBuilder shareToQQZone(Activity activity, IUiListener listener) {
        return QZoneShareBuilder.with(activity, listener);
    }

    public static AlipayShareBuilder.ShareType shareToAlipay(Activity activity, ICallback callback) {
        return AlipayShareBuilder.with(activity, callback);
    }
}
