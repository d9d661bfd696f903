package com.cyrimex.api.share.interfaces.tencent.qq.common;

/**
 * <p>@Title: MediaCommonOpt</p>
 * <p>@Description: 媒体公共接口 </p>
 */

public interface MediaCommonOpt<T> {

    /**
     * 设置标题
     */
    T setTitle(String title);

    /**
     * 摘要
     */
    T setSummary(String summary);

}
