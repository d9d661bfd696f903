package com.cyrimex.api.share.interfaces.tencent.qq.common;

/**
 * <p>@Title: TargetCommonOpt</p>
 * <p>@Description: QQ分享目标类型公共接口 </p>
 */

public interface TargetCommonOpt<T> {

    /**
     * 设置目标链接Url
     *
     * @param targetUrl 目标链接Url
     */
    T setTargetUrl(String targetUrl);

}
