/*
 * Walks the three-page guide: only the last page shows the start button, and tapping it clears the
 * is_install flag, opens sign-in and finishes the guide.
 */
package com.evdatia.android.view.activity;

import android.support.v4.view.ViewPager;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.view.activity.login.MainLoginActivity;

import org.junit.Test;

import io.galvafen.library.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GuideActivityTest extends JobTestBase {

    @Test
    public void theLastPageMarksTheAppInstalledAndOpensSignIn() {
        GuideActivity guide = launch(GuideActivity.class);
        // The banner's first child is its pager.
        ViewPager pages = (ViewPager) guide.getBinding().cbBanner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("", texts(pages));
        pages.setCurrentItem(2);
        assertEquals("立即体验|", texts(pages));

        click(pages, "立即体验");
        // Reading with a default of true proves the value was written as false, not merely left
        // absent.
        assertFalse(Config.getBoolean("is_install", true));
        assertEquals(MainLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
