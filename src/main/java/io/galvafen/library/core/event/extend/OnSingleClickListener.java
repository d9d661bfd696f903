/*
 * Click listener that calls onSingleClick only when at least 600 ms have passed since the previous
 * click, logging the rest.
 */
package io.galvafen.library.core.event.extend;

import android.util.Log;
import android.view.View;

/**
 * 拓展OnClickListener 屏蔽重复点击
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long DOUBLE_PRESS_INTERVAL = 600L;
    private long lastPressTime;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastPressTime >= DOUBLE_PRESS_INTERVAL) {
            onSingleClick(view);
        } else {
            Log.d("onSingleClick", "double click");
        }
        // Also updated on ignored clicks, so tapping every 400 ms fires only the first click.
        lastPressTime = currentTime;
    }


    public abstract void onSingleClick(View view);
}
