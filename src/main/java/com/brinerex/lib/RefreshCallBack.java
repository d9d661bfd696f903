package com.brinerex.lib;

/**
 * Called when a pull past the threshold is released on either side.
 */
public interface RefreshCallBack {

    void onLeftRefreshing();

    void onRightRefreshing();
}
