package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the old WeChat SDK's WXMusicObject.
 */
public class WXMusicObject implements WXMediaMessage.IMediaObject {

    public String musicUrl;
}
