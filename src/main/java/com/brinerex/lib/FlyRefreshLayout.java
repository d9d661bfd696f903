package com.brinerex.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Horizontal two-sided pull-to-refresh container.
 * <p>
 * Dragging right while the content can't scroll further left pulls the left header in, dragging
 * left while it can't scroll further right pulls the right header in. Releasing past the
 * threshold (the header's width) calls {@link RefreshCallBack#onLeftRefreshing()} or
 * {@link RefreshCallBack#onRightRefreshing()} and holds the header until
 * {@link #onRefreshComplete()}; releasing before it springs back.
 * <p>
 * Header stages: getView (in setRefreshHeader), onStart when a drag begins (and again when it
 * falls back under the threshold), onDragging on every move, onReadyToRelease past the threshold,
 * onRefreshing on release, then completeRefreshing or cancleRefreshing.
 */
public class FlyRefreshLayout extends FrameLayout {

    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_REFRESHING = 2;

    /**
     * Content moves half as far as the finger.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_THRESHOLD_DIPS = 64;
    private static final long ANIMATION_DURATION = 250;

    private final RefreshHeader[] headers = new RefreshHeader[2];
    private final View[] headerViews = new View[2];
    private RefreshCallBack refreshCallback;
    private boolean enable;

    private final int touchSlop;
    private int state = STATE_IDLE;
    private int activeSide;
    private boolean readyToRelease;
    private float downX;
    private float downY;
    private float startX;
    private float distance;
    private ValueAnimator animator;

    public FlyRefreshLayout(Context context) {
        this(context, null);
    }

    public FlyRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Turns pulling on or off.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Sets the header of a side (0 left, 1 right) and adds its view at that edge.
     */
    public void setRefreshHeader(RefreshHeader header, int side) {
        if (headerViews[side] != null) {
            removeView(headerViews[side]);
        }
        headers[side] = header;
        View view = header.getView(this);
        headerViews[side] = view;
        LayoutParams lp = view.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.gravity = (side == LEFT ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL;
        addView(view, lp);
    }

    public void setRefreshCallback(RefreshCallBack callback) {
        this.refreshCallback = callback;
    }

    /**
     * Ends a refresh: the header is reset and the content slides back. Does nothing when no
     * refresh is running.
     */
    public void onRefreshComplete() {
        if (state != STATE_REFRESHING) {
            return;
        }
        state = STATE_IDLE;
        headers[activeSide].completeRefreshing(headerViews[activeSide]);
        animateTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || state != STATE_IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch (e.g. an empty pager).
                downX = ev.getX();
                downY = ev.getY();
                return state == STATE_IDLE;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_IDLE) {
                    startDragIfPulled(ev);
                } else if (state == STATE_DRAGGING) {
                    drag(ev.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAGGING) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a drag on a horizontal move past the slop towards a side that has a header and
     * where the content is at its edge.
     */
    private boolean startDragIfPulled(MotionEvent ev) {
        if (animator != null && animator.isRunning()) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        int side = dx > 0 ? LEFT : RIGHT;
        // A left pull needs content that can't scroll further left (direction -1), and vice versa.
        if (headers[side] == null || canContentScroll(side == LEFT ? -1 : 1)) {
            return false;
        }
        state = STATE_DRAGGING;
        activeSide = side;
        readyToRelease = false;
        startX = ev.getX();
        distance = 0;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        headers[side].onStart(headerViews[side].getWidth(), headerViews[side]);
        return true;
    }

    private void drag(float x) {
        float moved = (x - startX) * DRAG_RATE;
        if (activeSide == RIGHT) {
            moved = -moved;
        }
        float threshold = threshold();
        distance = Math.min(Math.max(moved, 0), threshold * 2);
        applyDistance(distance);
        RefreshHeader header = headers[activeSide];
        View headerView = headerViews[activeSide];
        header.onDragging(distance, threshold, headerView);
        if (!readyToRelease && distance >= threshold) {
            readyToRelease = true;
            header.onReadyToRelease(headerView);
        } else if (readyToRelease && distance < threshold) {
            readyToRelease = false;
            header.onStart(headerView.getWidth(), headerView);
        }
    }

    private void release() {
        RefreshHeader header = headers[activeSide];
        View headerView = headerViews[activeSide];
        if (readyToRelease) {
            state = STATE_REFRESHING;
            animateTo(threshold());
            header.onRefreshing(headerView);
            if (refreshCallback != null) {
                if (activeSide == LEFT) {
                    refreshCallback.onLeftRefreshing();
                } else {
                    refreshCallback.onRightRefreshing();
                }
            }
        } else {
            state = STATE_IDLE;
            header.cancleRefreshing(headerView);
            animateTo(0);
        }
    }

    /**
     * Pull distance needed to refresh: the header's width, or 64dp before it is laid out.
     */
    private float threshold() {
        View headerView = headerViews[activeSide];
        if (headerView != null && headerView.getWidth() > 0) {
            return headerView.getWidth();
        }
        return DEFAULT_THRESHOLD_DIPS * getResources().getDisplayMetrics().density;
    }

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeaderView(child) && child.canScrollHorizontally(direction)) {
                return true;
            }
        }
        return false;
    }

    private boolean isHeaderView(View view) {
        return view == headerViews[LEFT] || view == headerViews[RIGHT];
    }

    /**
     * Moves the content away from the active side by value px and slides that header in with it.
     */
    private void applyDistance(float value) {
        float offset = activeSide == LEFT ? value : -value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeaderView(child)) {
                child.setTranslationX(offset);
            }
        }
        View headerView = headerViews[activeSide];
        int width = headerView.getWidth();
        headerView.setTranslationX(activeSide == LEFT ? value - width : width - value);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(distance, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                distance = (Float) animation.getAnimatedValue();
                applyDistance(distance);
            }
        });
        animator.start();
    }
}
