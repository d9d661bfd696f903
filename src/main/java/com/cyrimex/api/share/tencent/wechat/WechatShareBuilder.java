/*
 * Builds and sends a WeChat share request in three stages. First, with() resets the shared request
 * and message for a scene and stores the callback. Next, a ShareType call picks the media object
 * and the transaction id. Finally, WXShareStep setters fill the object and message, and share()
 * sends them. All state lives in static fields, so only one share is built at a time and each
 * with() starts the next one over. A thumbnail URL is downloaded only inside share(), which then
 * sends from the main thread once the download ends.
 */
package com.cyrimex.api.share.tencent.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyrimex.api.GGOfficiialSDK;
import com.cyrimex.api.ICallback;
import com.cyrimex.api.share.interfaces.tencent.wechat.WXMusicObjOpt;
import com.cyrimex.api.share.interfaces.tencent.wechat.WXShareType;
import com.cyrimex.api.share.interfaces.tencent.wechat.WXTextObjOpt;
import com.cyrimex.api.share.interfaces.tencent.wechat.WXVideoObjOpt;
import com.cyrimex.api.share.interfaces.tencent.wechat.WXWebpageObjOpt;
import com.cyrimex.api.share.interfaces.tencent.wechat.common.WXCommonObjOpt;
import com.cyrimex.api.share.interfaces.tencent.wechat.common.WXImageCommonObjOpt;
import com.cyrimex.api.share.interfaces.tencent.wechat.common.WXMediaCommonObjOpt;
import com.cyrimex.api.utils.OfficialHelperUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Strings;

import java.io.File;

/**
 * Description : 微信分享builder (friends or moments, by the scene given to with). Like
 * AlipayShareBuilder it keeps its state static; WechatEntryActivity reads the stored callback.
 */
public class WechatShareBuilder {

    /**
     * Public so code outside the builder can report the share result to it; with() overwrites it,
     * and share() calls only its onFinally when WeChat is not installed.
     */
    public static ICallback iCallback;
    private static Activity mActivity;
    private static WXMediaMessage mediaMessage;
    /**
     * Chosen by the latest ShareType call and attached to the message only in share(); for an
     * image share, setImageResource may swap it for a new image object.
     */
    private static WXMediaMessage.IMediaObject object;
    private static SendMessageToWX.Req req;
    /**
     * URL of the thumbnail to download in share(); null means share() sends at once, and with()
     * clears it so a URL from an earlier share never carries over.
     */
    private static String thumbUrl;

    private WechatShareBuilder() {
    }

    /**
     * @param scene SendMessageToWX.Req.WXSceneSession or WXSceneTimeline
     */
    public static ShareType with(Activity activity, ICallback iCallback, int scene) {
        // Every call replaces the shared message and request and clears the thumbnail URL, so a
        // share begun earlier but never sent is dropped.
        setICallback(iCallback);
        mActivity = activity;
        mediaMessage = new WXMediaMessage();
        req = new SendMessageToWX.Req();
        req.scene = scene;
        thumbUrl = null;
        return new ShareType();
    }

    public static ICallback getICallback() {
        return iCallback;
    }

    public static void setICallback(ICallback iCallback) {
        WechatShareBuilder.iCallback = iCallback;
    }

    public static class ShareType implements WXShareType<WXShareStep> {

        @Override
        public WXShareStep isText() {
            // The transaction id is the type tag followed by the current time in milliseconds, so
            // a text share made at 1000 ms gets "text1000"; every isX call below follows the same
            // pattern with its own tag.
            req.transaction = OfficialHelperUtil.buildTransaction("text");
            object = new WXTextObject();
            return new WXShareStep();
        }

        @Override
        public WXShareStep isImage() {
            req.transaction = OfficialHelperUtil.buildTransaction("img");
            object = new WXImageObject();
            return new WXShareStep();
        }

        @Override
        public WXShareStep isWebPage() {
            req.transaction = OfficialHelperUtil.buildTransaction("webpage");
            object = new WXWebpageObject();
            return new WXShareStep();
        }

        @Override
        public WXShareStep isMusic() {
            req.transaction = OfficialHelperUtil.buildTransaction("music");
            object = new WXMusicObject();
            return new WXShareStep();
        }

        @Override
        public WXShareStep isVideo() {
            req.transaction = OfficialHelperUtil.buildTransaction("video");
            object = new WXVideoObject();
            return new WXShareStep();
        }
    }

    /**
     * One step for every share type, so each setter returns it and any order of calls compiles.
     * Each type-specific setter casts the object made by its own isX call.
     */
    public static class WXShareStep implements WXTextObjOpt<WXShareStep>, WXWebpageObjOpt<WXShareStep>,
            WXMusicObjOpt<WXShareStep>, WXVideoObjOpt<WXShareStep>, WXMediaCommonObjOpt<WXShareStep>,
            WXImageCommonObjOpt<WXShareStep>, WXCommonObjOpt {

        @Override
        public WXShareStep setText(String text) {
            // Null or empty text is ignored. The text also becomes the message description, so a
            // later setDescription replaces it. isText must have been called first, or the cast
            // throws ClassCastException.
            if (Strings.isNotEmpty(text)) {
                ((WXTextObject) object).text = text;
                mediaMessage.description = text;
            }
            return this;
        }

        @Override
        public WXShareStep setWebpageUrl(String url) {
            // As with the music and video setters, an empty URL is skipped and the cast needs the
            // matching isX call first (here isWebPage).
            if (Strings.isNotEmpty(url)) {
                ((WXWebpageObject) object).webpageUrl = url;
            }
            return this;
        }

        @Override
        public WXShareStep setMusicUrl(String url) {
            if (Strings.isNotEmpty(url)) {
                ((WXMusicObject) object).musicUrl = url;
            }
            return this;
        }

        @Override
        public WXShareStep setVideoUrl(String url) {
            if (Strings.isNotEmpty(url)) {
                ((WXVideoObject) object).videoUrl = url;
            }
            return this;
        }

        @Override
        public WXShareStep setTitle(String title) {
            if (Strings.isNotEmpty(title)) {
                mediaMessage.title = title;
            }
            return this;
        }

        @Override
        public WXShareStep setDescription(String description) {
            if (Strings.isNotEmpty(description)) {
                mediaMessage.description = description;
            }
            return this;
        }

        /**
         * Sets the thumbnail; for an image share the resource is also the image.
         */
        @Override
        public WXShareStep setImageResource(int id) {
            // Resource id 0 is never a valid resource, so it is skipped.
            if (0 != id) {
                Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), id);
                if (null != bmp) {
                    // For an image share the image object is rebuilt from the bitmap, dropping any
                    // URL or path set on it before.
                    if (object instanceof WXImageObject) {
                        object = new WXImageObject(bmp);
                    }
                    // setThumbImage keeps the thumbnail as compressed bytes in the message, so the
                    // bitmap is not needed afterwards and is freed.
                    mediaMessage.setThumbImage(bmp);
                    bmp.recycle();
                }
            }
            return this;
        }

        /**
         * The thumbnail is fetched when share() runs; for an image share the URL is also the image.
         */
        @Override
        public WXShareStep setImageUrl(String url) {
            if (Strings.isNotEmpty(url)) {
                // Only the last URL is kept; if its download in share() works, that thumbnail
                // replaces one set by setImageResource or setImagePath.
                thumbUrl = url;
                if (object instanceof WXImageObject) {
                    ((WXImageObject) object).imageUrl = url;
                }
            }
            return this;
        }

        /**
         * Sets the thumbnail; for an image share the file is also the image.
         */
        @Override
        public WXShareStep setImagePath(String path) {
            if (Strings.isNotEmpty(path)) {
                // A missing file only shows a toast; building goes on and the share is sent
                // without this image.
                if (!new File(path).exists()) {
                    ToastHelper.showMessage(mActivity, "本地图片不存在!");
                } else {
                    if (object instanceof WXImageObject) {
                        ((WXImageObject) object).imagePath = path;
                    }
                    // The thumbnail is decoded scaled down, with its longest side at most the
                    // helper's limit, rather than at full size.
                    Bitmap bmp = OfficialHelperUtil.dealImageSize(path);
                    if (null != bmp) {
                        mediaMessage.setThumbImage(bmp);
                        bmp.recycle();
                    }
                }
            }
            return this;
        }

        @Override
        public void share() {
            // The object and message are joined only here, so the setters may run in any order
            // before share().
            mediaMessage.mediaObject = object;
            req.message = mediaMessage;
            // Without WeChat nothing is sent and onFinally is the only callback, as in WechatLogin.
            if (!GGOfficiialSDK.mIwxAPI.isWXAppInstalled()) {
                ToastHelper.showMessage(mActivity, "您的微信版本过低或未安装微信，需要安装微信才能使用...");
                if (null != iCallback) {
                    iCallback.onFinally();
                }
                return;
            }
            // With no thumbnail URL, the request goes out at once on the calling thread.
            if (null == thumbUrl) {
                GGOfficiialSDK.mIwxAPI.sendReq(req);
                return;
            }
            // The download runs on a worker thread and onLoaded runs later on the main thread,
            // reading the static request then. A with() call in between would send the newer
            // request instead.
            OfficialHelperUtil.loadThumb(thumbUrl, new OfficialHelperUtil.OnThumbLoaded() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // Without the image the share still goes out, with no thumbnail.
                    if (null != bitmap) {
                        // A downloaded thumbnail replaces one set earlier from a resource or a
                        // file.
                        mediaMessage.setThumbImage(bitmap);
                        bitmap.recycle();
                    }
                    GGOfficiialSDK.mIwxAPI.sendReq(req);
                }
            });
        }
    }
}
