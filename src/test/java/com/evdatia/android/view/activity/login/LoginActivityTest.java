/*
 * Exercises the phone-and-password sign-in screen. Entering the seeded credentials and pressing
 * the screen's button signs in, opens home and stores the server's token. A second visit shows a
 * saved-account dialog, and picking its entry fills both fields and closes it. Pressing the button
 * with the phone cleared yields a toast. The button helper finds the submit control by searching
 * the view tree.
 */
package com.evdatia.android.view.activity.login;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evdatia.android.AppContext;
import com.evdatia.android.JobTestBase;
import com.evdatia.android.view.activity.HomeCardActivity;
import com.evdatia.android.view.dialog.UserPassDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends JobTestBase {

    @Test
    public void phoneAndPasswordSignInGoesHomeAndTheSavedAccountFillsTheFields() {
        LoginActivity login = launch(LoginActivity.class);
        // No dialog shows on the first visit, as no account has been saved yet.
        assertNull(ShadowDialog.getLatestDialog());
        login.getBinding().etPhone.setText(PHONE);
        login.getBinding().etPwd.setText(PASSWORD);
        button(login.getWindow().getDecorView()).performClick();
        // Sign-in completes asynchronously, so the test polls AppContext.isLogin before reading
        // the started intent.
        waitFor("home", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppContext.isLogin();
            }
        });
        assertEquals(HomeCardActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The app's stored token must be the one the server holds for this phone.
        assertEquals(server.store().userByPhone(PHONE).apiToken, AppContext.getMe().getLoginUser().getApiToken());

        // the next visit offers the saved account
        login = launch(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPassDialog);
        // The dialog lists exactly one saved phone number.
        assertEquals(PHONE + "|", texts(dialog.getWindow().getDecorView()));
        // The content frame's first child holds the list, and clicking that list's first child
        // picks the saved account.
        ViewGroup list = (ViewGroup) dialog.findViewById(android.R.id.content);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(PHONE, login.getBinding().etPhone.getText().toString());
        assertEquals(PASSWORD, login.getBinding().etPwd.getText().toString());
        assertFalse(dialog.isShowing());
        login.getBinding().etPhone.setText("");
        button(login.getWindow().getDecorView()).performClick();
        // With the phone cleared, pressing the button shows the phone-required toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first Button
     * found. It returns null when the tree holds none, and the caller's performClick would then
     * throw.
     */
    private static Button button(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
