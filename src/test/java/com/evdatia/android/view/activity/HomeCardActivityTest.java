/*
 * Tests the home screen, a pager of star cards loaded 15 per page from the server's stars.
 * Dragging the fly layer pages the cards forward and back. The header leads to the personal
 * centre, search and a message badge, and back asks before leaving. Both a guest and a message
 * with an empty count open without error. cardsShown polls until the adapter holds a given count
 * and a card view exists, and drag feeds in a synthetic horizontal swipe.
 */
package com.evdatia.android.view.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.galvafen.library.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeCardActivityTest extends JobTestBase {

    @Test
    public void homePagesActorCardsBothWaysAndItsHeaderLeadsOn() throws Exception {
        addStars("星", 13); // 16 stars: one full page and one more
        signIn(PHONE, PASSWORD);
        HomeCardActivity home = launch(HomeCardActivity.class);
        final ViewPager pager = home.getBinding().vpHome;
        waitFor("the first page of cards", cardsShown(pager, 15));
        assertTrue(texts(pager).contains("林夏|林夏2030巡回演唱会|上海|2030-10-01 19:30:00|已火热启动"));

        // Parked on the last card of page 1, a leftward 400 px drag asks for page 2; that adds the
        // 16th card and keeps the position at 14.
        pager.setCurrentItem(14, false);
        drag(home.getBinding().llFly, -400);
        waitFor("the next page of cards", cardsShown(pager, 16));
        assertEquals(14, pager.getCurrentItem());
        // From the first card, a rightward drag reloads page 1, back to 15 cards.
        pager.setCurrentItem(0, false);
        drag(home.getBinding().llFly, 400);
        waitFor("the cards reloaded from page 1", cardsShown(pager, 15));

        // The first card opens the star's about screen; the header's first and third children open
        // the personal centre and search.
        tapIn(pager.getChildAt(0));
        Intent actor = nextStarted();
        assertEquals(ActorAboutActivity.class.getName(), actor.getComponent().getClassName());
        ViewGroup header = (ViewGroup) home.getBinding().includeHeader.getRoot();
        tapIn(header.getChildAt(0));
        assertEquals(PersonalCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapIn(header.getChildAt(2));
        assertEquals(SearchActorActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeWithoutActorsShowsItsEmptyPage() throws Exception {
        // With no stars, the adapter holds a single empty page showing the empty-actor text.
        stars().clear();
        signIn(PHONE, PASSWORD);
        HomeCardActivity home = launch(HomeCardActivity.class);
        final ViewPager pager = home.getBinding().vpHome;
        waitFor("the empty page", cardsShown(pager, 1));
        assertTrue(texts(pager).contains(home.getString(R.string.empty_actor)));
    }

    @Test
    public void homeOpensWithoutAUserAndLivesThroughAMessageWithoutItsCount() {
        HomeCardActivity guest = launch(HomeCardActivity.class);
        // A guest sees the 3 stars stored before any are added.
        waitFor("the cards", cardsShown(guest.getBinding().vpHome, 3));

        server.store().notifications().get(0).number = ""; // a news message that lost its count
        signIn(PHONE, PASSWORD);
        // Errors thrown on the main thread during the load would not fail the test by themselves,
        // so a handler records them. An empty list proves the blank count caused no crash, and
        // finally restores the previous handler.
        final List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                crashes.add(throwable);
            }
        });
        try {
            HomeCardActivity home = launch(HomeCardActivity.class);
            waitFor("the cards", cardsShown(home.getBinding().vpHome, 3));
            stayFor(1000); // the badge's request has come back
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        // Comparing string forms puts any recorded throwable in the failure message.
        assertEquals("[]", crashes.toString());
    }

    /** The badge reloading on a push: PersonalJobsTest. */
    @Test
    public void homeBadgeCountsUnreadMessagesAndOpensTheMessageCenter() {
        signIn(PHONE, PASSWORD);
        HomeCardActivity home = launch(HomeCardActivity.class);
        // The header's fourth child is the unread badge.
        final View badge = ((ViewGroup) home.getBinding().includeHeader.getRoot()).getChildAt(3);
        waitFor("2 news + 1 review message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two news messages plus one review message make the badge read 3.
                return texts(badge).equals("3|");
            }
        });
        tapIn(badge);
        Intent center = nextStarted();
        assertEquals(MessageActivity.class.getName(), center.getComponent().getClassName());
        assertTrue(center.getBooleanExtra("is_from_home", false));
        // The message list is cached in Config as JSON, and its news entry carries a count of 2.
        assertTrue(Config.getString("message_list").contains("\"number\":\"2\""));
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        signIn(PHONE, PASSWORD);
        HomeCardActivity home = launch(HomeCardActivity.class);
        home.onBackPressed();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The first 11 characters cover the exit dialog's title and question; the negative button
        // cancels and leaves the screen open.
        assertEquals("提醒|确定要退出吗？|", texts(ask.getView()).substring(0, 11));
        ask.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // Confirming the same question finishes the screen.
        confirm();
        assertTrue(home.isFinishing());
    }

    /**
     * True once the adapter reports exactly count cards and the pager has created at least one
     * child view, so the cards are both loaded and laid out.
     */
    private Callable<Boolean> cardsShown(final ViewPager pager, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter().getCount() == count && pager.getChildCount() > 0;
            }
        };
    }

    /** Drags across the view by dx pixels, as a finger does. */
    private static void drag(View view, float dx) {
        // Starts at the view's centre and moves only along x.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each a tenth of dx further along (for -400: -40, -80 … -400),
        // then the up at 120 ms, so the gesture reads as a steady swipe.
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
    }
}
