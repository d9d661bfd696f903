package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK's VoiceObject.
 */
public class VoiceObject extends BaseMediaObject {

    public String dataUrl;
    public String dataHdUrl;
    public int duration;
}
