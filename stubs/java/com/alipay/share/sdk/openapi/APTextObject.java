package com.alipay.share.sdk.openapi;

/**
 * Stand-in for the Alipay share SDK's APTextObject.
 */
public class APTextObject implements APMediaMessage.IMediaObject {

    public String text;
}
