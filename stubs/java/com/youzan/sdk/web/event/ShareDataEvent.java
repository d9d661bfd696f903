package com.youzan.sdk.web.event;

import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.bridge.IBridgeEnv;

/**
 * Stand-in for the Youzan SDK's ShareDataEvent: a page asks to share a goods item.
 */
public abstract class ShareDataEvent {

    public abstract void call(IBridgeEnv env, GoodsShareModel model);
}
