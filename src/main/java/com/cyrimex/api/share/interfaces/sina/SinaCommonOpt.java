package com.cyrimex.api.share.interfaces.sina;

import com.cyrimex.api.share.interfaces.common.CommonOpt;

/**
 * <p>@Title: SinaCommonOpt</p>
 * <p>@Description: 新浪微博分享信息接口 </p>
 */

public interface SinaCommonOpt<T> extends CommonOpt {

    /**
     * 设置新浪微博分享信息文本。
     *
     * @param text 新浪微博分享信息文本。
     */
    T setContent(String text);

    /**
     * 设置新浪微博分享图片资源ID。
     *
     * @param id 新浪微博分享图片资源ID。
     */
    T setImageResource(int id);

    /**
     * 设置新浪微博分享图片Url。
     *
     * @param url 新浪微博分享图片Url。
     */
    T setImageUrl(String url);

    /**
     * 设置新浪微博分享图片路径。
     *
     * @param path 新浪微博分享图片路径。
     */
    T setImagePath(String path);

    /**
     * 设置新浪微博分享标题。
     *
     * @param title 新浪微博分享标题。
     */
    T setTitle(String title);

    /**
     * 设置新浪微博分享描述。
     *
     * @param description 新浪微博分享描述。
     */
    T setDescription(String description);

    /**
     * 设置新浪微博分享链接
     */
    T setActionUrl(String url);

}
