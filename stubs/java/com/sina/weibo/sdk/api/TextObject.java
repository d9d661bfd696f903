package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK's TextObject.
 */
public class TextObject {

    public String text;
}
