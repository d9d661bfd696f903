package com.cyrimex.api.share.interfaces.alipay;

/**
 * <p>@Title: AlipayImageObjOpt</p>
 * <p>@Description: 支付宝分享图片信息接口 </p>
 */

public interface AlipayImageObjOpt<T> {

    /**
     * 设置图片资源ID。
     *
     * @param id 图片资源ID。
     */
    T setImageResource(int id);

    /**
     * 设置图片Url地址。
     *
     * @param url 图片Url地址。
     */
    T setImageUrl(String url);

    /**
     * 设置图片路径。
     *
     * @param path 图片路径。
     */
    T setImagePath(String path);

}
