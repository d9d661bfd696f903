package com.cyrimex.api.share.interfaces.alipay;

/**
 * <p>@Title: AlipayWebpageObjOpt</p>
 * <p>@Description: 支付宝分享网页信息接口 </p>
 */

public interface AlipayWebpageObjOpt<T> {

    /**
     * 设置标题。
     *
     * @param title 标题。
     */
    T setTitle(String title);

    /**
     * 设置描述。
     *
     * @param description 描述。
     */
    T setDescription(String description);

    /**
     * @param url 网页链接。
     */
    T setWebpageUrl(String url);

    /**
     * 设置图片资源ID。
     *
     * @param id 图片资源ID。
     */
    T setImageResource(int id);

    /**
     * 设置图片URL。
     *
     * @param url 图片URL。
     */
    T setImageUrl(String url);

    /**
     * 设置图片文件路径
     *
     * @param path 图片文件路径
     */
    T setImagePath(String path);
}
