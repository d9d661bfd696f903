package com.cyrimex.api.share.interfaces.tencent.qzone;

/**
 * <p>@Title: QZoneBundleOpt</p>
 * <p>@Description: QQ空间信息接口 </p>
 */

public interface QZoneBundleOpt {

    /**
     * @param title 分享标题
     */
    QZoneBundleOpt setTitle(String title);

    /**
     * @param summary 分享内容摘要
     */
    QZoneBundleOpt setSummary(String summary);

    /**
     * @param imageUrls 分享图集
     */
    QZoneBundleOpt setImageUrl(String... imageUrls);

    /**
     * @param url 目标链接Url
     */
    QZoneBundleOpt setTargetUrl(String url);

    /**
     * 开始分享
     */
    void share();
}
