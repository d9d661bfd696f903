package io.galvafen.utils.common;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * One modal Material progress dialog at a time.
 */
public final class LoadingHelper {

    private static MaterialDialog loadingDialog;

    private LoadingHelper() {
    }

    /**
     * Shows a progress dialog that the back key does not close. Any dialog already shown is
     * replaced.
     */
    public static void showMaterLoading(Context context, String msg) {
        show(context, msg, false, null);
    }

    /**
     * Shows a progress dialog the back key cancels, calling cancelListener.
     */
    public static void showMaterLoading(Context context, String msg, DialogInterface.OnCancelListener cancelListener) {
        show(context, msg, true, cancelListener);
    }

    private static void show(Context context, String msg, boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        hideMaterLoading();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(msg)
                .progress(true, 0)
                .cancelable(cancelable)
                .canceledOnTouchOutside(false);
        if (cancelListener != null) {
            builder.cancelListener(cancelListener);
        }
        loadingDialog = builder.show();
    }

    /**
     * Dismisses the dialog if one is showing.
     */
    public static void hideMaterLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
