package com.youzan.sdk.web.event;

import com.youzan.sdk.web.bridge.IBridgeEnv;

/**
 * Stand-in for the Youzan SDK's UserInfoEvent: a page asks who the user is.
 */
public abstract class UserInfoEvent {

    public abstract void call(IBridgeEnv env);
}
