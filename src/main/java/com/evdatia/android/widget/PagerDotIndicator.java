/*
 * Builds one ImageView dot per adapter page and keeps them in step with the pager through a
 * page-change listener that re-marks every dot on each selection. Dots are built only in
 * setViewPager, so a change in the adapter's page count needs another setViewPager call.
 */
package com.evdatia.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdatia.android.R;

/**
 * Row of dots, one per page of a ViewPager, with the current page's dot selected.
 */
public class PagerDotIndicator extends LinearLayout {

    private ViewPager viewPager;

    private ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public PagerDotIndicator(Context context) {
        super(context);
    }

    public PagerDotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds one dot per page of the pager's current adapter and follows its page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager, so it no longer moves these dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        removeAllViews();
        // No adapter means no dots; select then finds no children to mark.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_4);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            addView(dot);
        }
        // Marks the starting page, since the listener only reports later selections.
        select(viewPager.getCurrentItem());
    }

    /**
     * A position outside 0..count-1 leaves every dot unselected.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? R.drawable.ic_dot_true : R.drawable.ic_dot_false);
        }
    }
}
