package com.evdatia.android.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.view.activity.login.MainLoginActivity;

import org.junit.Test;

import java.util.ArrayList;

import io.galvafen.library.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GuideActivityTest extends JobTestBase {

    @Test
    public void theLastPageMarksTheAppInstalledAndOpensSignIn() {
        GuideActivity guide = launch(GuideActivity.class);
        ViewPager pages = (ViewPager) guide.getBinding().cbBanner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("", texts(pages));
        pages.setCurrentItem(2);
        assertEquals("立即体验|", texts(pages));

        ArrayList<View> button = new ArrayList<>();
        pages.findViewsWithText(button, "立即体验", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        assertFalse(Config.getBoolean("is_install", true));
        assertEquals(MainLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
