package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK's BaseRequest.
 */
public abstract class BaseRequest {

    public String transaction;
}
