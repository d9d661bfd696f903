package com.cyrimex.api.share.interfaces.tencent.qq;

/**
 * <p>@Title: QQImageTypeOpt</p>
 * <p>@Description:  QQ分享图片类型信息接口 </p>
 */

public interface QQImageTypeOpt {

    /**
     * Returns the image step itself so more setters can be chained.
     */
    QQImageTypeOpt setImagePath(String path);

}
