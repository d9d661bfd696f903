package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK's WebpageObject.
 */
public class WebpageObject extends BaseMediaObject {
}
