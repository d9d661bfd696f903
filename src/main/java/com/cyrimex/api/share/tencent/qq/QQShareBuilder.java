/*
 * Builds the parameter Bundle for a QQ share through a chain of steps and passes it, with the
 * activity and listener, to GGOfficiialSDK.mTencentAPI.shareToQQ. with() stores the listener and
 * makes a ShareType, whose constructor stores the activity and starts a fresh Bundle. One of its
 * type methods records req_type and returns the step class whose setters fill in that type's keys.
 * All classes share the three static fields, so calls must run in the order with(), type method,
 * setters, share(), and every step writes into whichever Bundle the latest ShareType made.
 */
package com.cyrimex.api.share.tencent.qq;

import android.app.Activity;
import android.os.Bundle;

import com.cyrimex.api.GGOfficiialSDK;
import com.cyrimex.api.share.interfaces.tencent.qq.QQAudioTypeOpt;
import com.cyrimex.api.share.interfaces.tencent.qq.QQImageTypeOpt;
import com.cyrimex.api.share.interfaces.tencent.qq.QQShareType;
import com.cyrimex.api.share.interfaces.tencent.qq.common.ImageCommonOpt;
import com.cyrimex.api.share.interfaces.tencent.qq.common.MediaCommonOpt;
import com.cyrimex.api.share.interfaces.tencent.qq.common.QQCommonOpt;
import com.cyrimex.api.share.interfaces.tencent.qq.common.TargetCommonOpt;
import com.tencent.tauth.IUiListener;

import io.galvafen.utils.util.Strings;

/**
 * Keeps the activity, bundle and listener in static fields until share() hands them on, so only one
 * share is built at a time.
 */
public class QQShareBuilder {

    private static Activity mActivity;
    private static Bundle bundle;

    private static IUiListener mIUiListener;

    public static ShareType with(Activity activity, IUiListener iUiListener) {
        mIUiListener = iUiListener;
        return new ShareType(activity);
    }

    /**
     * 分享类型
     */
    public static class ShareType implements QQShareType {

        /**
         * Replacing the bundle here drops the keys of any earlier share, so values do not carry
         * over from one build to the next.
         */
        public ShareType(Activity activity) {
            mActivity = activity;
            bundle = new Bundle();
        }

        @Override
        public DefaultStyle isDefault() {
            // Each type method records its own req_type value (1 here, then 5, 2 and 6 below) and
            // returns the step whose setters apply to that type; calling two of them on one
            // ShareType keeps only the last value.
            bundle.putInt("req_type", 1);
            return new DefaultStyle();
        }

        @Override
        public ImageStyle isImage() {
            bundle.putInt("req_type", 5);
            return new ImageStyle();
        }

        @Override
        public AudioStyle isAudio() {
            bundle.putInt("req_type", 2);
            return new AudioStyle();
        }

        @Override
        public MediaCommonStep isApp() {
            bundle.putInt("req_type", 6);
            return new MediaCommonStep();
        }

    }

    /**
     * 公共风格信息
     */
    public static class QQCommonStep implements QQCommonOpt {
        @Override
        public QQCommonStep setAppName(String appName) {
            // Wraps the name, so "Demo" becomes "来自Demo的分享"; there is no empty check here, and a
            // null name gives "来自null的分享".
            bundle.putString("appName", "来自" + appName + "的分享");
            return this;
        }

        @Override
        public void share() {
            // Reads the static fields at the moment of the call, so it relies on with() and a type
            // method having run first.
            GGOfficiialSDK.mTencentAPI.shareToQQ(mActivity, bundle, mIUiListener);
            // Handed on: the fields no longer hold the activity and its listener.
            mActivity = null;
            mIUiListener = null;
        }
    }

    /**
     * 媒体信息（视频、网页）信息
     */
    public static class MediaCommonStep extends QQCommonStep implements MediaCommonOpt, ImageCommonOpt {
        @Override
        public MediaCommonStep setTitle(String title) {
            // This setter and the ones below write only when Strings.isNotEmpty accepts the value;
            // otherwise any earlier entry under that key stays in the bundle.
            if (Strings.isNotEmpty(title)) {
                bundle.putString("title", title);
            }
            return this;
        }

        @Override
        public MediaCommonStep setSummary(String summary) {
            if (Strings.isNotEmpty(summary)) {
                bundle.putString("summary", summary);
            }
            return this;
        }

        @Override
        public MediaCommonStep setImageUrl(String url) {
            if (Strings.isNotEmpty(url)) {
                bundle.putString("imageUrl", url);
            }
            return this;
        }

        @Override
        public MediaCommonStep setImagePath(String path) {
            if (Strings.isNotEmpty(path)) {
                // Uses the same "imageUrl" key as setImageUrl, so whichever of the two runs last
                // decides the image.
                bundle.putString("imageUrl", path);
            }
            return this;
        }
    }

    /**
     * 综合风格信息
     */
    public static class DefaultStyle extends MediaCommonStep implements TargetCommonOpt {
        @Override
        public DefaultStyle setTargetUrl(String targetUrl) {
            if (Strings.isNotEmpty(targetUrl)) {
                bundle.putString("targetUrl", targetUrl);
            }
            return this;
        }
    }

    /**
     * 图片风格信息
     */
    public static class ImageStyle extends QQCommonStep implements QQImageTypeOpt {

        @Override
        public QQImageTypeOpt setImagePath(String path) {
            if (Strings.isNotEmpty(path)) {
                // Image shares store the path under "imageLocalUrl" rather than "imageUrl".
                bundle.putString("imageLocalUrl", path);
            }
            return this;
        }
    }

    /**
     * 音频风格信息
     */
    public static class AudioStyle extends DefaultStyle implements QQAudioTypeOpt {
        /**
         * Because AudioStyle extends DefaultStyle, audio shares also get the target URL, title,
         * summary and image setters.
         */
        @Override
        public QQAudioTypeOpt setAudioUrl(String url) {
            if (Strings.isNotEmpty(url)) {
                bundle.putString("audio_url", url);
            }
            return this;
        }
    }

}
