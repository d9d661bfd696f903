package com.cyrimex.api.share.interfaces.tencent.wechat.common;

/**
 * <p>@Title: WXCommonObjOpt</p>
 * <p>@Description: 微信分享公用接口 </p>
 */

public interface WXCommonObjOpt {

    /**
     * 开始分享
     */
    void share();

}
