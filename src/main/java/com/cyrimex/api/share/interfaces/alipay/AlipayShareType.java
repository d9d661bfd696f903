package com.cyrimex.api.share.interfaces.alipay;

/**
 * <p>@Title: AlipayShareType</p>
 * <p>@Description: 支付宝分享类型接口 </p>
 */

public interface AlipayShareType<T> {

    /**
     * 文字分享类型
     */
    T isText();

    /**
     * 图片分享类型
     */
    T isImage();

    /**
     * 网页分享类型
     */
    T isWebpage();

}
