package io.galvafen.utils.common;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar messages.
 */
public final class UIHelper {

    private UIHelper() {
    }

    /**
     * A short snackbar anchored on the view; nothing for a null view.
     */
    public static void snackBar(View view, String text) {
        if (view == null) {
            return;
        }
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
