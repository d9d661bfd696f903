/*
 * Moves or animates a floating view inside a CoordinatorLayout in response to vertical nested
 * scrolling and to Snackbar layouts. Scrolling with positive dy hides the view and scrolling back
 * shows it, and isAnimate blocks new animations until the running one ends. When an overlapping
 * Snackbar appears, moves or is removed, updateViewState either translates the view above it or,
 * in scale mode, hides it on appearance and shows it on removal.
 */
package com.evdatia.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.evdatia.android.anim.AnimUtils;

import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.util.List;

public class FabBehavior extends CoordinatorLayout.Behavior<View> {
    public FabBehavior(){}

    public FabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //是否伸缩
    private boolean isScale=false;
    /**
     * True selects scale mode, where Snackbar changes hide and show the view instead of
     * translating it; the other constructors leave it false.
     */
    public FabBehavior(boolean isScale){
        this.isScale=isScale;
    }

    /**
     * True after a Snackbar change and false after its removal, updated only when the computed
     * offset changes.
     */
    public boolean isTransY(){
        return isTransY;
    }

    private Logger logger= LoggerFactory.getLogger(FabBehavior.class);
    //初始化位移为-1
    private float transY=-1;
    private boolean isTransY=false;
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted, so horizontal ones never reach
        // onNestedPreScroll.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                                  int dx, int dy, int[] consumed) {
        // Hide only a VISIBLE view and show only a GONE one, never while an animation runs;
        // consumed is untouched, so the scrolling view still gets the full dy.
        if (dy > 0&&!isAnimate&&child.getVisibility()==View.VISIBLE) {
            hide(child);
        } else if (dy < 0&&!isAnimate&&child.getVisibility()==View.GONE) {
            show(child);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {


        updateViewState(parent,child,dependency,false);
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        updateViewState(parent,child,dependency,true);
    }

    private void updateViewState(CoordinatorLayout parent, View child, View dependency,boolean isRemoved){
        if (dependency instanceof Snackbar.SnackbarLayout) {
            float translationY = getViewTranslationYForSnackbar(parent, child);
            // transY starts at -1, unlike the 0 returned with no overlapping Snackbar, so the
            // first event applies; repeated events with the same offset do nothing.
            if (transY!=translationY) {
                if (isRemoved) {
                    isTransY = false;
                } else {
                    isTransY = true;
                }
                transY = translationY;
                if (!isScale) {
                    child.setTranslationY(transY);
                } else {
                    //缩放动画
                    if (isRemoved) {
                        show(child);
                    } else {
                        hide(child);
                    }
                }
            }
        }
    }

    private float getViewTranslationYForSnackbar(CoordinatorLayout parent, View fab) {
        float minOffset = 0;
        // The result is the lowest translationY minus height over overlapping Snackbars, capped at
        // 0: a 144px Snackbar at rest gives -144, one with translationY 72 gives -72.
        final List<View> dependencies = parent.getDependencies(fab);
        for (int i = 0, z = dependencies.size(); i < z; i++) {
            final View view = dependencies.get(i);
            if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(fab, view)) {
                minOffset = Math.min(minOffset, ViewCompat.getTranslationY(view) - view.getHeight());
            }
        }

        return minOffset;
    }
    /**
     * Set on animation start and cleared on end; Animator calls onAnimationEnd after a cancel too,
     * so it is cleared then as well.
     */
    private boolean isAnimate=false;
    private static final Interpolator INTERPOLATOR_A = new AccelerateInterpolator();
    public void hide(final View view) {
        AnimUtils.hide(view,getAnimatorListener(view,true),INTERPOLATOR_A,100);
    }

    public void show(final View view) {
        AnimUtils.show(view,getAnimatorListener(view,false),INTERPOLATOR_A,100);
    }
    private Animator.AnimatorListener getAnimatorListener(final View view, final boolean isHide){

        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!isHide) {
                    view.setVisibility(View.VISIBLE);
                }
                isAnimate=true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isHide) {

                    // GONE after a hide is what lets onNestedPreScroll show the view again.
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                isAnimate=false;
            }
        };
    }
}
