package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK's BaseResponse. errCode: 0 ok, 1 cancel, 2 fail.
 */
public class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
}
