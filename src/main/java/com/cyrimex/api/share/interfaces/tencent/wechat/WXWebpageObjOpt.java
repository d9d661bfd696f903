package com.cyrimex.api.share.interfaces.tencent.wechat;

/**
 * <p>@Title: WXWebpageObjOpt</p>
 * <p>@Description: 网页对象接口 </p>
 */

public interface WXWebpageObjOpt<T> {

    /**
     * @param url 网页链接。
     */
    T setWebpageUrl(String url);
}
