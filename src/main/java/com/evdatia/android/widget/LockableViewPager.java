/*
 * When locked, both touch hooks return false without reaching ViewPager, so the pager neither
 * intercepts touches from its pages nor drags. Unlocked, it behaves as a plain ViewPager.
 */
package com.evdatia.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be locked (the photo viewer locks it when it shows one photo).
 */
public class LockableViewPager extends ViewPager {

    private boolean locked;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: while locked, super is never called, so no drag can start.
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }
}
