/*
 * Drives the look-around screen as a guest. It waits for the list to fill and checks that the
 * second row's text starts as expected with its bottom bar hidden. Tapping that row must show a
 * photo pager of three pages, and tapping the footer must start the login screen.
 */
package com.evdatia.android.view.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;
import com.evdatia.android.view.activity.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LookAroundActivityTest extends JobTestBase {

    @Test
    public void guestReadsTheNewsOpensItsPhotosAndIsSentToLogInForMore() {
        LookAroundActivity look = launch(LookAroundActivity.class);
        RecyclerView list = look.getViewModel().getRecyclerView();
        // Fifteen rows are awaited before getChildAt reads the laid-out rows.
        waitForRows(list, 15);
        View second = list.getChildAt(1);
        assertTrue(texts(second).startsWith("巡演彩排花絮"));
        // A guest's row keeps its bottom bar hidden.
        assertFalse(second.findViewById(R.id.lly_bottom).isShown());

        second.findViewById(R.id.view_click).performClick();
        assertTrue(look.findViewById(R.id.photo_container).isShown());
        assertEquals(3, ((ViewPager) look.findViewById(R.id.photo_pager)).getAdapter().getCount());

        tapIn(look.getViewModel().getFooterContainer());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
