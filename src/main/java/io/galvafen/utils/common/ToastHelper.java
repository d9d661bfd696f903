/*
 * Shows short toasts from a string or a string resource, at the default position or centred.
 */
package io.galvafen.utils.common;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showMessage(Context context, String msg) {
        // The application context is used so the toast is not built on a short-lived activity
        // context.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, @StringRes int resId) {
        showMessage(context, context.getResources().getString(resId));
    }

    /**
     * A short toast in the middle of the screen.
     */
    public static void showMessageMiddle(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
