package com.evdatia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of a message row: a plain frame that takes no touch of its own, so its children (the swipe
 * layout) get every gesture.
 */
public class NoneTouchLayout extends FrameLayout {

    public NoneTouchLayout(Context context) {
        super(context);
    }

    public NoneTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoneTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
