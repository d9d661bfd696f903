package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK's WeiboMultiMessage: text plus one media object.
 */
public class WeiboMultiMessage {

    public TextObject textObject;
    public BaseMediaObject mediaObject;
}
