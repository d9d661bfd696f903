package com.alipay.share.sdk.openapi;

/**
 * Stand-in for the Alipay share SDK's BaseResp. errCode: 0 ok, -2 cancel, -3 sent failed, -4 auth
 * denied.
 */
public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
