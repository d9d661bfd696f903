/*
 * Callbacks to scroll a list to a position and to report an item's on-screen bounds.
 */
package com.evdatia.android.listener;

import android.graphics.Rect;

public interface ScrollToPositionListener {
    //滚动到指定位置
    void scrollToPosition(int position,Rect location);

    //根据position获取对应item在屏幕中的位置
    Rect getPostionRect(int position);
}
