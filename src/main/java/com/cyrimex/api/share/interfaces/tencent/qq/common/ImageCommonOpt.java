package com.cyrimex.api.share.interfaces.tencent.qq.common;

/**
 * <p>@Title: ImageCommonOpt</p>
 * <p>@Description: QQ分享图片类型公共接口 </p>
 */
public interface ImageCommonOpt<T> {

    /**
     * Both setters return T so callers keep the concrete step type.
     */
    T setImageUrl(String url);

    T setImagePath(String path);

}
