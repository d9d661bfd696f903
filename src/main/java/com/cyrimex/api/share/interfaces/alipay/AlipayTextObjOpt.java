package com.cyrimex.api.share.interfaces.alipay;

/**
 * <p>@Title: AlipayTextObjOpt</p>
 * <p>@Description: 支付宝分享文字信息接口 </p>
 */

public interface AlipayTextObjOpt<T> {

    /**
     * 设置文字信息。
     *
     * @param text 文字信息。
     */
    T setText(String text);

}
