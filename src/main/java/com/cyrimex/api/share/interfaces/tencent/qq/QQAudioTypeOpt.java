package com.cyrimex.api.share.interfaces.tencent.qq;

/**
 * <p>@Title: QQAudioTypeOpt</p>
 * <p>@Description:  QQ分享音频类型信息接口 </p>
 */

public interface QQAudioTypeOpt {

    /**
     * Returns the audio step itself so more setters can be chained.
     */
    QQAudioTypeOpt setAudioUrl(String url);

}
