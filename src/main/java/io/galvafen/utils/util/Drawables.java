/*
 * Loads a drawable resource through ContextCompat, which picks the platform call suited to the
 * running API level.
 */
package io.galvafen.utils.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

/**
 * Drawable helpers.
 */
public final class Drawables {

    private Drawables() {
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
