/*
 * Each constructor only forwards its arguments to the support-library layout.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for com.zhy's percent-support PercentRelativeLayout, on the support library's
 * android.support.percent.PercentRelativeLayout.
 */
public class PercentRelativeLayout extends android.support.percent.PercentRelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
