package com.cyrimex.api.share.interfaces.tencent.wechat;

/**
 * <p>@Title: WXMusicObjOpt</p>
 * <p>@Description: 微信音乐对象接口 </p>
 */

public interface WXMusicObjOpt<T> {
    /**
     * 设置音乐地址。
     *
     * @param url 音乐地址。
     */
    T setMusicUrl(String url);

}
