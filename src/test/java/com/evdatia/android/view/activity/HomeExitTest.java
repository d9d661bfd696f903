package com.evdatia.android.view.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdatia.android.JobTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeExitTest extends JobTestBase {

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        signIn(PHONE, PASSWORD);
        HomeCardActivity home = launch(HomeCardActivity.class);
        home.onBackPressed();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("提醒|确定要退出吗？|", texts(ask.getView()).substring(0, 11));
        ask.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(home.isFinishing());
    }
}
