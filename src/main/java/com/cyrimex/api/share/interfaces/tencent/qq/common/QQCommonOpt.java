package com.cyrimex.api.share.interfaces.tencent.qq.common;

import com.cyrimex.api.share.interfaces.common.CommonOpt;

/**
 * <p>@Title: QQCommonOpt</p>
 * <p>@Description: QQ分享公共接口 </p>
 */

public interface QQCommonOpt<T> extends CommonOpt {

    /**
     * 设置应用名称
     *
     * @param appName 应用名称
     */
    T setAppName(String appName);

}
