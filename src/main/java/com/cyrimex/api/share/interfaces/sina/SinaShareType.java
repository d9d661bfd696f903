package com.cyrimex.api.share.interfaces.sina;

/**
 * <p>@Title: SinaShareType</p>
 * <p>@Description:  新浪微博分享类型 </p>
 */

public interface SinaShareType<T> {

    /**
     * 新浪微博网页类型分享
     */
    T isWebPage();

    /**
     * 新浪微博视频类型分享
     */
    T isVideo();

    /**
     * 新浪微博音乐类型分享
     */
    T isMusic();

    /**
     * 新浪微博语音类型分享
     */
    SinaMediaObjOpt isVoice();

}
