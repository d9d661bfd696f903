/*
 * Collects QZone share fields into one Bundle under the SDK's key names and, on share(), hands it
 * with the listener to the shared Tencent instance. Unlike the Sina builder, each with call makes
 * a new instance holding its own activity, listener and bundle, so two builders don't overwrite
 * each other. The request type is fixed in the constructor; the setters skip empty values and may
 * run in any order before share().
 */
package com.cyrimex.api.share.tencent.qzone;

import android.app.Activity;
import android.os.Bundle;

import com.cyrimex.api.GGOfficiialSDK;
import com.cyrimex.api.share.interfaces.tencent.qzone.QZoneBundleOpt;
import com.tencent.tauth.IUiListener;

import io.galvafen.utils.util.Strings;

import java.util.ArrayList;

/**
 * Description : QQ空间分享builder, an image-text share (req_type 1).
 */
public class QZoneShareBuilder implements QZoneBundleOpt {

    private final Activity mActivity;
    private final IUiListener mIUiListener;
    private final Bundle bundle = new Bundle();

    private QZoneShareBuilder(Activity activity, IUiListener iUiListener) {
        mActivity = activity;
        mIUiListener = iUiListener;
        bundle.putInt("req_type", 1);
    }

    public static QZoneShareBuilder with(Activity activity, IUiListener iUiListener) {
        return new QZoneShareBuilder(activity, iUiListener);
    }

    @Override
    public QZoneShareBuilder setTitle(String title) {
        if (Strings.isNotEmpty(title)) {
            bundle.putString("title", title);
        }
        return this;
    }

    @Override
    public QZoneShareBuilder setSummary(String summary) {
        if (Strings.isNotEmpty(summary)) {
            bundle.putString("summary", summary);
        }
        return this;
    }

    @Override
    public QZoneShareBuilder setImageUrl(String... imageUrls) {
        // Empty entries are dropped and each call replaces the whole list; with no usable URL an
        // empty list is still stored under imageUrl.
        ArrayList<String> urls = new ArrayList<>();
        for (String url : imageUrls) {
            if (Strings.isNotEmpty(url)) {
                urls.add(url);
            }
        }
        bundle.putStringArrayList("imageUrl", urls);
        return this;
    }

    @Override
    public QZoneShareBuilder setTargetUrl(String targetUrl) {
        if (Strings.isNotEmpty(targetUrl)) {
            bundle.putString("targetUrl", targetUrl);
        }
        return this;
    }

    @Override
    public void share() {
        // The bundle is passed as built, so calling share again sends the same fields again.
        GGOfficiialSDK.mTencentAPI.shareToQzone(mActivity, bundle, mIUiListener);
    }
}
