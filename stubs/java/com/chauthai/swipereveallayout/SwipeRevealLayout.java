package com.chauthai.swipereveallayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for chauthai's SwipeRevealLayout: a row of two children, the secondary view first and the
 * main view second. Dragging the main view to the left reveals the secondary view at the right
 * edge; released past half way it opens, otherwise it closes.
 */
public class SwipeRevealLayout extends ViewGroup {

    interface OnStateChangedListener {
        void onStateChanged(boolean opened);
    }

    private final ViewDragHelper mDragHelper;
    private View mSecondaryView;
    private View mMainView;
    private int mMainLeft;
    private boolean mOpened;
    private OnStateChangedListener mListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * No XML attributes are read, so the main view always slides left to reveal the right edge,
     * whereas chauthai's library takes the drag edge and mode from the layout's attributes.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    private void moveTo(boolean open, boolean animation) {
        setOpened(open);
        int target = open ? -revealWidth() : 0;
        if (animation && mMainView != null && mDragHelper.smoothSlideViewTo(mMainView, target, mMainView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mDragHelper.abort();
            mMainLeft = target;
            requestLayout();
        }
    }

    private void setOpened(boolean opened) {
        if (mOpened != opened) {
            mOpened = opened;
            if (mListener != null) {
                mListener.onStateChanged(opened);
            }
        }
    }

    private int revealWidth() {
        return mSecondaryView == null ? 0 : mSecondaryView.getMeasuredWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mSecondaryView = getChildAt(0);
        mMainView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // A child that matches the parent's height gets the row's height.
        int exactHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), exactHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (mSecondaryView != null) {
            mSecondaryView.layout(width - mSecondaryView.getMeasuredWidth(), 0, width, mSecondaryView.getMeasuredHeight());
        }
        if (mMainView != null) {
            if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                mMainLeft = mOpened ? -revealWidth() : 0;
            }
            mMainView.layout(mMainLeft, 0, mMainLeft + width, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mMainView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return revealWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-revealWidth(), Math.min(0, left));
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
                // A horizontal drag keeps the list from scrolling.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mMainLeft = left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The fling velocity is ignored, so only a release past half the reveal width opens
            // the row, whereas the library also opens or closes on a fast enough fling.
            boolean open = mMainLeft < -revealWidth() / 2;
            setOpened(open);
            mDragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }
    }
}
