/*
 * Receives the user's choice from a share menu: one of four share targets, or cancel.
 */
package com.evdatia.android.view.callback;

public interface ShareCallback {
    void qq();
    void wechat();
    void weibo();
    void moment();
    void cancel();
}
