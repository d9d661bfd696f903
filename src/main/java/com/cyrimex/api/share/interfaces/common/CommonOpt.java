package com.cyrimex.api.share.interfaces.common;

/**
 * <p>@Title: CommonOpt</p>
 * <p>@Description: 第三方(微博、微信、支付宝、QQ、QQZone) 分享公用接口 </p>
 */

public interface CommonOpt {

    /**
     * 开始分享
     */
    void share();

}
