package com.cyrimex.api.share.interfaces.tencent.wechat;

/**
 * <p>@Title: WXTextObjOpt</p>
 * <p>@Description: 文本对象接口 </p>
 */

public interface WXTextObjOpt<T> {

    /**
     * 设置文本信息
     *
     * @param text 文本信息
     */
    T setText(String text);

}
