package com.cyrimex.api.share.interfaces.tencent.qzone;

/**
 * <p>@Title: QZoneBundleOpt</p>
 * <p>@Description: QQ空间信息接口 </p>
 */

public interface QZoneBundleOpt {

    /**
     * @param url 分享标题
     */
    QZoneBundleOpt setTitle(String url);

    /**
     * @param url 分享内容摘要
     */
    QZoneBundleOpt setSummary(String url);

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
