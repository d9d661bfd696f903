package com.cyrimex.api.share.interfaces.tencent.qq;

/**
 * <p>@Title: QQShareType</p>
 * <p>@Description:  QQ分享样式类型接口 </p>
 */

public interface QQShareType<T> {

    /**
     * 默认综合信息类型
     */
    T isDefault();

    /**
     * 图片类型
     */
    T isImage();

    /**
     * 音频类型
     */
    T isAudio();

    /**
     * 应用类型
     */
    T isApp();

}
