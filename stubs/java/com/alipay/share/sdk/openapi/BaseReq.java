package com.alipay.share.sdk.openapi;

/**
 * Stand-in for the Alipay share SDK's BaseReq.
 */
public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
