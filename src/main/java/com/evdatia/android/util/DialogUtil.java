/*
 * Builds and immediately shows MaterialDialogs confirmation dialogs, and uses one to confirm
 * leaving the app.
 */
package com.evdatia.android.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdatia.android.R;

import io.galvafen.library.AppManager;

public class DialogUtil {


	@SuppressWarnings("deprecation")
	public static MaterialDialog hintDialog(Context context, String msg, MaterialDialog.SingleButtonCallback callback) {
		// Passing null for both labels makes the full overload use its default confirm and cancel
		// texts.
		return hintDialog(context, msg, null, null, callback);
	}

	/**
	 * A null positive or negative label falls back to a default text. Only the positive button is
	 * wired to the callback; the negative button gets no handler here.
	 */
	@SuppressWarnings("deprecation")
	public static MaterialDialog hintDialog(Context context, String msg, String positive, String negative, MaterialDialog.SingleButtonCallback callback) {
		MaterialDialog dialog = new MaterialDialog.Builder(context)
				.title("提醒")
				.content(msg)
				.positiveColorRes(R.color.colorAccent)
				.negativeColorRes(R.color.gray)
				.contentColorRes(R.color.black_32)
				.positiveText(positive == null ? "确认" : positive)
				.negativeText(negative == null ? "取消" : negative)
				.onPositive(callback)
				.build();
		// The dialog is shown before it is returned, so callers receive a dialog that is already
		// visible.
		dialog.show();
		return dialog;
	}

	public static void exitByDialog(Context context) {
		hintDialog(context, context.getResources().getString(R.string.exit_message), new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				// After the app-wide exit call, the shared bitmap memory cache is emptied.
				AppManager.exitApp();
				LruCacheUtils.getInstance().clearCache();
			}
		});
	}

}
