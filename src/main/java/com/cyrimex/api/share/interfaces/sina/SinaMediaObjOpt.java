package com.cyrimex.api.share.interfaces.sina;

/**
 * <p>@Title: SinaMediaObjOpt</p>
 * <p>@Description: 新浪微博媒体对象(音频、视频、语音)接口 </p>
 */

public interface SinaMediaObjOpt {

    /**
     * 媒体时长
     */
    SinaMediaObjOpt setDuration(int duration);

    /**
     * 媒体链接地址
     */
    SinaMediaObjOpt setDataUrl(String dataUrl);

    /**
     * 高清晰度媒体链接地址
     */
    SinaMediaObjOpt setDataHdUrl(String dataHdUrl);

}
