package com.youzan.sdk.web.bridge;

/**
 * Stand-in for the Youzan SDK's IBridgeEnv: the browser a bridge event came from.
 */
public interface IBridgeEnv {
}
