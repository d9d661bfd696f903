/*
 * Keeps three things in step with one ViewPager: the tabs' selected state, the indicator the inner
 * strip draws, and the horizontal scroll that keeps the current tab visible. Page scroll events
 * give the strip a position and a 0..1 offset. It uses these to slide the indicator between two
 * tabs and blend their colours. The same offset, scaled by the tab width, drives the scroll.
 * setCustomTabView does not rebuild the tabs, so it must come before setViewPager.
 */
package com.galvafen.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip bound to a ViewPager: one tab per page, an indicator under the selected tab that
 * follows page scrolls, and a click on a tab switches the page (unless the
 * {@link TabSelectedListener} refuses it).
 * Tabs are either inflated from {@link #setCustomTabView(int, int)} with the page titles, or the
 * ready views given to {@link #setCustomTabViews(List)}. Setting the views or the even
 * distribution after {@link #setViewPager} rebuilds the strip.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Tab click interception.
     */
    public interface TabSelectedListener {

        /**
         * A tab was clicked.
         */
        void onCurrentItem(int index);

        /**
         * Whether a click on the tab may switch the pager to it.
         */
        boolean isCurrentItem(int index);
    }

    /**
     * Scaled by density in the constructor; at density 2.0 it becomes 48 px.
     */
    private static final int TITLE_OFFSET_DIPS = 24;

    /**
     * Pixels of the previous tab that scrollToTab leaves in view.
     */
    private final int titleOffset;
    private final TabStrip tabStrip;

    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    /**
     * When non-empty, these views win over the inflated layout.
     */
    private List<View> customTabViews;

    private ViewPager viewPager;
    /**
     * A single instance, so setViewPager can remove exactly this listener from an old pager.
     */
    private final InternalViewPagerListener pageListener = new InternalViewPagerListener();
    private TabSelectedListener tabSelectedListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // The strip fills the width, so evenly distributed tabs share the whole width.
        setFillViewport(true);
        // The cast truncates: density 1.33 gives 31 px rather than 31.92.
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        tabStrip = new TabStrip(context);
        // The strip is the scroll view's one child and holds all tab views.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Each tab inflates layoutResId; the page title goes into its textViewId TextView.
     */
    public void setCustomTabView(@LayoutRes int layoutResId, @IdRes int textViewId) {
        // Only stored, with no rebuild; tabs built earlier stay until setViewPager or another
        // rebuilding setter runs.
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /**
     * Uses these views as the tabs, in page order.
     */
    public void setCustomTabViews(List<View> views) {
        // The list is copied, not the views, so later changes to the caller's list leave the tabs
        // alone. A null or empty list falls back to the inflated layout.
        customTabViews = views == null ? null : new ArrayList<>(views);
        if (viewPager != null) {
            populateTabStrip();
        }
    }

    /**
     * Tabs share the width equally.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
        if (viewPager != null) {
            populateTabStrip();
        }
    }

    /**
     * Indicator colours (ARGB), one per tab, repeating.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // Must hold at least one colour, since colorAt takes the position modulo its length.
        tabStrip.indicatorColors = colors;
        tabStrip.invalidate();
    }

    public void setIndicatorVisible(boolean visible) {
        tabStrip.indicatorVisible = visible;
        tabStrip.invalidate();
    }

    /**
     * Indicator width in px, centred under the tab; 0 spans the whole tab.
     */
    public void setIndicatorWidth(int px) {
        // The interpolated centre is kept and only the width is fixed: a tab spanning 100..300
        // with width 40 draws 180..220.
        tabStrip.indicatorWidth = px;
        tabStrip.invalidate();
    }

    /**
     * Indicator thickness in px.
     */
    public void setIndicatorHeight(int px) {
        tabStrip.indicatorHeight = px;
        tabStrip.invalidate();
    }

    public void setTabSelectedListener(TabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /**
     * Builds the tabs from the pager and follows it.
     */
    public void setViewPager(ViewPager viewPager) {
        // Unregister from the old pager first, so it stops moving this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
        }
        // Also runs with a null pager, which just empties the strip.
        populateTabStrip();
    }

    private void populateTabStrip() {
        tabStrip.removeAllViews();
        if (viewPager == null) {
            return;
        }
        List<View> tabs = new ArrayList<>();
        if (customTabViews != null && !customTabViews.isEmpty()) {
            for (View view : customTabViews) {
                // A view can have only one parent, so a custom tab still in an earlier strip is
                // detached before being added again.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                tabs.add(view);
            }
        } else if (tabViewLayoutId != 0) {
            PagerAdapter adapter = viewPager.getAdapter();
            // On this path the tab count follows the adapter; with custom views it follows the
            // list, whatever the page count.
            int count = adapter == null ? 0 : adapter.getCount();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < count; i++) {
                View tabView = inflater.inflate(tabViewLayoutId, tabStrip, false);
                // The layout must contain a TextView with this id, or setText is called on null.
                TextView titleView = (TextView) tabView.findViewById(tabViewTextViewId);
                titleView.setText(adapter.getPageTitle(i));
                tabs.add(tabView);
            }
        }
        // If neither source applies, no tabs are added and the strip stays empty.
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < tabs.size(); i++) {
            View tabView = tabs.get(i);
            LinearLayout.LayoutParams lp;
            if (distributeEvenly) {
                // Width 0 with weight 1 gives every tab an equal share of the strip, which fills
                // the viewport.
                lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            } else {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
            }
            // Each listener captures its own index, so clicks map to pages by position.
            tabView.setOnClickListener(new TabClickListener(i));
            tabView.setSelected(i == current);
            tabStrip.addView(tabView, lp);
        }
        // Puts the indicator under the current tab with no offset.
        tabStrip.onViewPagerPageChanged(current, 0f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls the strip so the tab (plus positionOffset px) is in view.
     */
    public void scrollToTab(int tabIndex, int positionOffset) {
        int count = tabStrip.getChildCount();
        // An index with no tab, such as a page past the last custom tab, leaves the scroll
        // unchanged.
        if (count == 0 || tabIndex < 0 || tabIndex >= count) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        // Example: a tab whose left edge is at 400 with offset 60 gives 460, then 412 after a 48
        // px titleOffset.
        int targetScrollX = selectedChild.getLeft() + positionOffset;
        // The first tab at rest scrolls to its own left edge, since there is no earlier tab to
        // show.
        if (tabIndex > 0 || positionOffset > 0) {
            // Leave part of the previous tab in view.
            targetScrollX -= titleOffset;
        }
        scrollTo(targetScrollX, 0);
    }

    /**
     * Marks position as the selected tab again, moving the indicator to it.
     */
    public void onResetTabView(int position) {
        // Changes only the selected state and the indicator; it neither scrolls the strip nor
        // changes the pager's page.
        setSelectedTab(position);
        tabStrip.onViewPagerPageChanged(position, 0f);
    }

    private void setSelectedTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Last reported scroll state, read by onPageSelected.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int count = tabStrip.getChildCount();
            if (count == 0 || position < 0 || position >= count) {
                return;
            }
            // position is the left page of the pair on screen; positionOffset runs from 0 to 1
            // toward the next page.
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position);
            // Example: offset 0.25 on a 200 px tab adds 50 px, so the strip scrolls in step with
            // the pager.
            int extraOffset = (int) (positionOffset * selectedTitle.getWidth());
            scrollToTab(position, extraOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // While a scroll is running, onPageScrolled already moves the indicator and the strip;
            // doing it here too would jump ahead of the animation.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // Selected state updates in every case, idle or not.
            setSelectedTab(position);
        }
    }

    private class TabClickListener implements OnClickListener {
        private final int index;

        TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // The listener hears every click first, then may refuse the page switch.
            if (tabSelectedListener != null) {
                tabSelectedListener.onCurrentItem(index);
                if (!tabSelectedListener.isCurrentItem(index)) {
                    return;
                }
            }
            // Tabs exist only while a pager is set, since populateTabStrip clears them and returns
            // early without one.
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * The row of tabs; draws the indicator under the selected one.
     */
    private static class TabStrip extends LinearLayout {
        /**
         * In dp; converted with the display density in the constructor.
         */
        private static final int DEFAULT_INDICATOR_DIPS = 3;

        /**
         * Package-private so the outer class's setters can write them directly.
         */
        int[] indicatorColors = {Color.WHITE};
        boolean indicatorVisible = true;
        int indicatorWidth;
        int indicatorHeight;

        private int selectedPosition;
        private float selectionOffset;
        private final Paint paint = new Paint();

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this the indicator is never drawn.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            indicatorHeight = (int) (DEFAULT_INDICATOR_DIPS * getResources().getDisplayMetrics().density);
        }

        /**
         * Called with offset 0 to snap to a tab, and with the pager's offset during scrolls.
         */
        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        private int colorAt(int position) {
            // Colours repeat: with two colours, tab 3 gets the second one.
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = getChildCount();
            // Also guards positions past the last tab, e.g. more pages than custom tabs.
            if (!indicatorVisible || count == 0 || selectedPosition < 0 || selectedPosition >= count) {
                return;
            }
            View selected = getChildAt(selectedPosition);
            float left = selected.getLeft();
            float right = selected.getRight();
            int color = colorAt(selectedPosition);
            // Moves only toward a tab that exists; on the last tab the offset is ignored.
            if (selectionOffset > 0f && selectedPosition < count - 1) {
                int nextColor = colorAt(selectedPosition + 1);
                if (color != nextColor) {
                    // blend's ratio favours its first argument, so at offset 0.25 the colour is 25
                    // % next and 75 % current.
                    color = blend(nextColor, color, selectionOffset);
                }
                View next = getChildAt(selectedPosition + 1);
                // Linear interpolation of both edges: current tab 0..200 and next tab 200..300 at
                // offset 0.5 give 100..250.
                left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
                right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
            }
            if (indicatorWidth > 0) {
                float center = (left + right) / 2f;
                left = center - indicatorWidth / 2f;
                right = center + indicatorWidth / 2f;
            }
            paint.setColor(color);
            int height = getHeight();
            // Drawn along the strip's bottom edge, indicatorHeight px tall.
            canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        }

        /**
         * Mixes two colours; ratio 1 gives color1, 0 gives color2.
         */
        private static int blend(int color1, int color2, float ratio) {
            // Alpha is dropped, since Color.rgb builds an opaque colour.
            float inverse = 1f - ratio;
            float r = Color.red(color1) * ratio + Color.red(color2) * inverse;
            float g = Color.green(color1) * ratio + Color.green(color2) * inverse;
            float b = Color.blue(color1) * ratio + Color.blue(color2) * inverse;
            // The casts truncate, e.g. 127.5 becomes 127.
            return Color.rgb((int) r, (int) g, (int) b);
        }
    }
}
