/*
 * Builds a Weibo multi-message share in static fields: with resets the message and the data fields
 * and returns a ShareType, whose choice creates the media object, and the SinaShareStep setters
 * then fill text, thumbnail and media fields before share() assembles the request and sends it.
 * Because all state is static, each share must start with with and pick a type before any setter,
 * and a later with replaces the activity, listener and message of an earlier share still in
 * progress. A thumbnail given by URL is downloaded first, and the request goes out only once that
 * download reports back.
 */
package com.cyrimex.api.share.sina;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.cyrimex.api.GGOfficiialSDK;
import com.cyrimex.api.share.interfaces.sina.SinaCommonOpt;
import com.cyrimex.api.share.interfaces.sina.SinaMediaObjOpt;
import com.cyrimex.api.share.interfaces.sina.SinaShareType;
import com.cyrimex.api.utils.OfficialHelperUtil;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.VoiceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import io.galvafen.utils.util.Strings;

import java.io.File;
import java.util.UUID;

/**
 * Description : 新浪微博分享builder. The result comes back to the calling activity through
 * IWeiboHandler.Response; the listener only hears about a sign-in the share needed.
 */
public class SinaShareBuilder {

    private static Activity mActivity;
    private static WeiboAuthListener mListener;
    private static WeiboMultiMessage message;
    private static BaseMediaObject object;
    private static String thumbUrl;
    private static String dataUrl;
    private static String dataHdUrl;
    private static int duration;

    private SinaShareBuilder() {
    }

    /**
     * object is not cleared here; every ShareType method replaces it, and the step setters write
     * into it, so a type must be chosen before any of them.
     */
    public static ShareType with(Activity activity, WeiboAuthListener listener) {
        mActivity = activity;
        mListener = listener;
        message = new WeiboMultiMessage();
        thumbUrl = null;
        dataUrl = null;
        dataHdUrl = null;
        duration = 0;
        return new ShareType();
    }

    public static class ShareType implements SinaShareType<SinaShareStep> {

        @Override
        public SinaShareStep isWebPage() {
            // Each choice makes a fresh media object; a web page gets no data URLs or duration
            // from putMediaData.
            object = new WebpageObject();
            return new SinaShareStep();
        }

        @Override
        public SinaShareStep isVideo() {
            object = new VideoObject();
            return new SinaShareStep();
        }

        @Override
        public SinaShareStep isMusic() {
            object = new MusicObject();
            return new SinaShareStep();
        }

        @Override
        public SinaShareStep isVoice() {
            object = new VoiceObject();
            return new SinaShareStep();
        }
    }

    public static class SinaShareStep implements SinaCommonOpt<SinaShareStep>, SinaMediaObjOpt {

        @Override
        public SinaShareStep setContent(String text) {
            // Text goes on the message's own textObject, apart from the media object; empty text
            // leaves the message without one.
            if (Strings.isNotEmpty(text)) {
                message.textObject = new TextObject();
                message.textObject.text = text;
            }
            return this;
        }

        @Override
        public SinaShareStep setImageResource(int id) {
            // Zero is skipped as no resource; a resource that fails to decode leaves the thumbnail
            // as it was.
            if (0 != id) {
                Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), id);
                if (null != bmp) {
                    object.setThumbImage(bmp);
                    // The bitmap is recycled straight after being handed to setThumbImage, and
                    // nothing here uses it again.
                    bmp.recycle();
                }
            }
            return this;
        }

        /**
         * The image is fetched when share() runs.
         */
        @Override
        public SinaShareStep setImageUrl(String url) {
            if (Strings.isNotEmpty(url)) {
                // Only the latest non-empty URL is kept; if a thumbnail was also set from a
                // resource or path, the downloaded one is set over it in share().
                thumbUrl = url;
            }
            return this;
        }

        @Override
        public SinaShareStep setImagePath(String path) {
            if (Strings.isNotEmpty(path)) {
                // A missing file only shows a toast; the chain goes on and the share proceeds
                // without this thumbnail.
                if (!new File(path).exists()) {
                    Toast.makeText(mActivity, "该本地图片不存在", Toast.LENGTH_LONG).show();
                } else {
                    Bitmap bmp = OfficialHelperUtil.dealImageSize(path);
                    if (null != bmp) {
                        object.setThumbImage(bmp);
                        bmp.recycle();
                    }
                }
            }
            return this;
        }

        @Override
        public SinaShareStep setTitle(String title) {
            if (Strings.isNotEmpty(title)) {
                object.title = title;
            }
            return this;
        }

        @Override
        public SinaShareStep setDescription(String description) {
            if (Strings.isNotEmpty(description)) {
                object.description = description;
            }
            return this;
        }

        @Override
        public SinaShareStep setActionUrl(String url) {
            if (Strings.isNotEmpty(url)) {
                object.actionUrl = url;
            }
            return this;
        }

        @Override
        public SinaShareStep setDuration(int mediaDuration) {
            // Unlike the text setters, these three take null or zero as given; putMediaData copies
            // them only onto a video, music or voice object.
            duration = mediaDuration;
            return this;
        }

        @Override
        public SinaShareStep setDataUrl(String url) {
            dataUrl = url;
            return this;
        }

        @Override
        public SinaShareStep setDataHdUrl(String url) {
            dataHdUrl = url;
            return this;
        }

        @Override
        public void share() {
            // Each share gets a new random identify.
            object.identify = UUID.randomUUID().toString();
            putMediaData();
            message.mediaObject = object;
            // With no thumbnail URL the request goes out at once; otherwise the load callback is
            // the only path to send.
            if (null == thumbUrl) {
                send();
                return;
            }
            OfficialHelperUtil.loadThumb(thumbUrl, new OfficialHelperUtil.OnThumbLoaded() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // Without the image the share still goes out, with no thumbnail.
                    if (null != bitmap) {
                        object.setThumbImage(bitmap);
                        bitmap.recycle();
                    }
                    send();
                }
            });
        }
    }

    /**
     * Copies the held data URLs and duration onto whichever of the three media classes was chosen;
     * for a web page nothing is copied.
     */
    private static void putMediaData() {
        if (object instanceof VideoObject) {
            ((VideoObject) object).dataUrl = dataUrl;
            ((VideoObject) object).dataHdUrl = dataHdUrl;
            ((VideoObject) object).duration = duration;
        } else if (object instanceof MusicObject) {
            ((MusicObject) object).dataUrl = dataUrl;
            ((MusicObject) object).dataHdUrl = dataHdUrl;
            ((MusicObject) object).duration = duration;
        } else if (object instanceof VoiceObject) {
            ((VoiceObject) object).dataUrl = dataUrl;
            ((VoiceObject) object).dataHdUrl = dataHdUrl;
            ((VoiceObject) object).duration = duration;
        }
    }

    private static void send() {
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction string.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        // An expired token is not passed on, so Weibo signs in again before sharing.
        Oauth2AccessToken token = AccessTokenKeeper.readAccessToken(mActivity.getApplicationContext());
        // The auth info and listener let the Weibo SDK sign in when needed; that sign-in outcome
        // reaches mListener, apart from the share answer.
        GGOfficiialSDK.mWeiboShareAPI.sendRequest(mActivity, request, GGOfficiialSDK.mAuthInfo,
                token.isSessionValid() ? token.getToken() : "", mListener);
    }
}
