/*
 * Static string helpers that treat null as empty, plus a lookup of a string resource through the
 * context; the class cannot be instantiated.
 */
package io.galvafen.utils.util;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * String helpers.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * True for null or length 0.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean isEquals(String a, String b) {
        // When a is null the result depends only on b being null, so equals is never called on
        // null; (null, "") gives false.
        return a == null ? b == null : a.equals(b);
    }

    public static String getText(Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }
}
