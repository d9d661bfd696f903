package com.cyrimex.api.share.interfaces.tencent.wechat;

/**
 * T lets each implementing step return its own type for chaining.
 */
public interface WXVideoObjOpt<T> {

    /**
     * 设置视频地址。
     *
     * @param url 视频地址
     */
    T setVideoUrl(String url);

}
