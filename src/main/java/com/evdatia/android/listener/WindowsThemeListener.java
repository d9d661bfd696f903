package com.evdatia.android.listener;

/**
 * 详情页的状态栏效果interface
 */
public interface WindowsThemeListener {

    /**
     * 是否全屏
     */
    void onFullScreen(boolean isFullscreen);

    /**
     * 对外提供是否下拉
     */
    boolean isFullScreenShown();

}
