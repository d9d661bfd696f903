package com.cyrimex.api.share.interfaces.tencent.wechat.common;

/**
 * <p>@Title: WXMediaCommonObjOpt</p>
 * <p>@Description: 微信媒体(音频、视频、网页)公共接口 </p>
 */

public interface WXMediaCommonObjOpt<T> {

    /**
     * 设置标题
     *
     * @param title 标题
     */
    T setTitle(String title);

    /**
     * 设置描述
     *
     * @param description 描述
     */
    T setDescription(String description);

}
