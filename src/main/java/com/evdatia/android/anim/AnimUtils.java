package com.evdatia.android.anim;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Scale-and-fade animations of a view; the listener decides its visibility.
 */
public class AnimUtils {

    /**
     * Shrinks and fades the view out over the given milliseconds.
     */
    public static void hide(View view, Animator.AnimatorListener listener, Interpolator interpolator, int duration) {
        view.animate().cancel();
        view.animate()
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(listener)
                .start();
    }

    /**
     * Grows and fades the view in to full size over the given milliseconds.
     */
    public static void show(View view, Animator.AnimatorListener listener, Interpolator interpolator, int duration) {
        view.animate().cancel();
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(listener)
                .start();
    }
}
