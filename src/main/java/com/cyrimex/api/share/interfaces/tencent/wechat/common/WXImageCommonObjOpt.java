package com.cyrimex.api.share.interfaces.tencent.wechat.common;

/**
 * <p>@Title: WXImageCommonObjOpt</p>
 * <p>@Description: 微信分享图片公用接口 </p>
 */

public interface WXImageCommonObjOpt<T> {

    /**
     * 设置缩略图资源ID
     *
     * @param id 资源ID
     */
    T setImageResource(int id);

    /**
     * 设置缩略图URL
     *
     * @param url 缩略图URL
     */
    T setImageUrl(String url);

    /**
     * 设置缩略图路径
     *
     * @param path 缩略图路径
     */
    T setImagePath(String path);
}
