package com.evdatia.android;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdatia.android.http.API;
import com.evdatia.android.model.Concert;
import com.evdatia.android.module.ActorModule;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for tests that click through lists and dialogs: views found by their shown text, the
 * latest dialog, a pull-to-refresh as the gesture ends, and server balances.
 */
public abstract class ConcertsTestBase extends JobTestBase {

    /** A star's concert as its concert list receives it. */
    protected static Concert concert(String starId, String id) {
        for (Concert c : API.of(ActorModule.class).getConcertList(starId, 1).toBlocking().first().getData().getPageDTO().getData()) {
            if (c.getId().equals(id)) {
                return c;
            }
        }
        throw new AssertionError("no concert " + id);
    }

    /** The shown view whose text is text, or null. */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static long lastTap;

    /** Taps view at a person's pace: the app's click listeners drop a tap within 600 ms of the last one. */
    protected void tap(View view) {
        waitFor("a person's pace", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() - lastTap >= 600;
            }
        });
        view.performClick();
        lastTap = System.currentTimeMillis();
        idle();
    }

    /** Taps the view showing text; the tap reaches the nearest view that listens for clicks. */
    protected void click(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the list row at position where it listens for clicks. */
    protected void clickRow(RecyclerView list, int position) {
        tap(firstClickable(list.findViewHolderForAdapterPosition(position).itemView));
    }

    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the dialog on screen; "" when none shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    /** The positive button of the dialog on screen. */
    protected void confirm() {
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** What the refresh layout calls once the user has pulled far enough. */
    protected static void pull(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    protected static int points(String phone) {
        return Integer.parseInt(server.store().userByPhone(phone).points);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitForText(final View root, final String text) {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains(text);
            }
        });
    }
}
