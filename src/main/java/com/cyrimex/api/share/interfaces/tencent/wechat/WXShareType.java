package com.cyrimex.api.share.interfaces.tencent.wechat;

/**
 * <p>@Title: WXShareType</p>
 * <p>@Description: 微信分享类型接口 </p>
 */

public interface WXShareType<T> {

    /**
     * 文本分享类型
     */
    T isText();

    /**
     * 图片分享类型
     */
    T isImage();

    /**
     * 网页分享类型
     */
    T isWebPage();

    /**
     * 音乐分享类型
     */
    T isMusic();

    /**
     * 视频分享类型
     */
    T isVideo();

}
