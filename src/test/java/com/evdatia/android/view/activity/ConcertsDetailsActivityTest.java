/*
 * Checks the concert screen, a pager of four list tabs (photos, videos, cheers, weals) under the
 * star's name. The screen field holds the last opened activity so the helpers can reach it. tab
 * selects a page, calls idle and returns that page's fragment, and list casts the fragment's view
 * model to reach rows, page and refresh layout. The tests cover publishing from the cheers tab of
 * an upcoming concert only, paying once for locked videos and albums, and empty tabs plus a
 * restored cheers tab on a past concert. They also cover paging weals and reloading them by
 * pulling.
 */
package com.evdatia.android.view.activity;

import android.content.Intent;
import android.view.View;

import com.evdatia.android.AppContext;
import com.evdatia.android.JobTestBase;
import com.evdatia.android.model.Concert;
import com.evdatia.android.view.fragment.ConcertCheersFragment;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import io.galvafen.library.viewmodel.ViewModelFragment;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConcertsDetailsActivityTest extends JobTestBase {

    /**
     * Set by open and replaced after recreation; tab reads it, so open must run before any tab
     * call.
     */
    private ConcertsDetailsActivity screen;

    private ConcertsDetailsActivity open(String starId, String concertId) {
        Concert concert = concert(starId, concertId);
        // The screen takes the concert in its intent, plus the star's name as actor_name, which is
        // shown first.
        return screen = launch(ConcertsDetailsActivity.class, ConcertsDetailsActivity.intentFor(
                RuntimeEnvironment.getApplication(), concert).putExtra("actor_name", "林夏"));
    }

    private ViewModelFragment tab(int position) {
        screen.getBinding().vpConcerts.setCurrentItem(position);
        idle();
        // Positions 0 to 3 map to the four tabs in the order their labels show.
        return (ViewModelFragment) screen.getViewModel().getAdapter().getItem(position);
    }

    private static HFSRecyclerViewModel list(ViewModelFragment tab) {
        // Each tab's view model is cast to HFSRecyclerViewModel for its rows, page and refresh
        // layout.
        return (HFSRecyclerViewModel) tab.getViewModel();
    }

    @Test
    public void upcomingConcertShowsItsTabsAndPublishesFromTheCheersTab() {
        signIn(PHONE, PASSWORD);
        open("1", "1");
        View root = screen.getWindow().getDecorView();
        // The star's name comes first, then the four tab labels; texts(root) doubles as the
        // failure message so a mismatch shows the real text.
        assertTrue(texts(root), texts(root).startsWith("林夏|图片|视频|应援|福利|"));
        // The publish button is hidden until the cheers tab is selected.
        assertNull(withText(root, "发布应援"));

        // Selecting tab 2 (cheers) brings up the publish button, which passes the same concert on
        // to the publish screen.
        tab(2);
        click(root, "发布应援");
        Intent publish = nextStarted();
        assertEquals(PublishCheerActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("2030-10-01 19:30:00", ((Concert) publish.getParcelableExtra("concert")).getStartedAt());
    }

    @Test
    public void lockedPhotosAndVideosCostTheirPointsOnce() {
        signIn(PHONE, PASSWORD);
        open("1", "1");
        ViewModelFragment videos = tab(1);
        waitForRows(list(videos), 1);
        clickRow(list(videos).getRecyclerView(), 0);
        // The locked video asks for its points, and confirming opens the full-screen player.
        confirm();
        Intent video = nextStarted();
        assertEquals(FullScreenActivity.class.getName(), video.getComponent().getClassName());
        final FullScreenActivity player = (FullScreenActivity) open(video);
        waitFor("the video playing", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(player.getBinding().videoView).getVideoPath() != null;
            }
        });
        assertEquals(server.url() + "/files/clip2.mp4", shadowOf(player.getBinding().videoView).getVideoPath());
        assertTrue(server.store().hasUnlocked("1", "32"));
        // Video 32 costs 15 points: 100 less 15 is 85.
        assertEquals(85, points(PHONE));
        assertEquals("85", AppContext.getMe().getLoginUser().getPoints());

        final ViewModelFragment photos = tab(0);
        waitForRows(list(photos), 2);
        // Two albums: the first already viewable, the second still locked.
        assertEquals("20次浏览|64次浏览|未解锁|", texts(photos.getView()));
        clickRow(list(photos).getRecyclerView(), 1);
        // Album 30 costs 10 points, so confirming takes the balance from 85 to 75.
        assertTrue(dialogText().contains("需要消耗10积分，是否继续？"));
        confirm();
        // Once the album screen has opened, the list row loses its locked label.
        open(nextStarted());
        waitFor("the album shown unlocked", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(photos.getView()).contains("未解锁");
            }
        });
        assertTrue(server.store().hasUnlocked("1", "30"));
        assertEquals(75, points(PHONE));

        clickRow(list(photos).getRecyclerView(), 1);
        // Now unlocked, the album opens without a dialog and loads its rows.
        assertEquals("", dialogText());
        waitForRows(((AlbumPhotosActivity) open(nextStarted())).getViewModel(), 4);
        assertEquals("75", AppContext.getMe().getLoginUser().getPoints()); // opened again: nothing spent
        pull(list(photos).getSwipeRefreshLayout());
        waitForRows(list(photos), 2);
        // The refreshed list shows the second album's count one higher and no locked label.
        assertEquals("20次浏览|65次浏览|", texts(photos.getView()));
        assertEquals(75, points(PHONE));
    }

    @Test
    public void pastConcertShowsItsCheersEmptyTabsAndNoPublishing() {
        signIn(PHONE, PASSWORD);
        open("1", "3");
        View root = screen.getWindow().getDecorView();
        // Concert 3 is past: photos, videos and weals show their empty texts, while cheers holds
        // one past cheer.
        waitForText(tab(3).getView(), "暂无福利");
        assertEquals("暂无图片|", texts(tab(0).getView()));
        assertEquals("暂无视频|", texts(tab(1).getView()));
        ViewModelFragment cheers = tab(2);
        waitForRows(list(cheers), 1);
        assertTrue(texts(cheers.getView()).contains("广州见面会横幅应援"));
        assertNull(withText(root, "发布应援"));

        clickRow(list(cheers).getRecyclerView(), 0);
        // A cheers row opens the detail with string extras; event 5 is a cheer, type 1.
        Intent detail = nextStarted();
        assertEquals("5", detail.getStringExtra("event_id"));
        assertEquals("1", detail.getStringExtra("event_type"));

        // turned: the cheers tab the system restores still lists the concert's cheers
        screen = recreate(screen);
        // After recreation, the restored cheers tab is looked up by class among the new activity's
        // fragments.
        ViewModelFragment restored = fragments(screen, ConcertCheersFragment.class).get(0);
        waitForRows(list(restored), 1);
        assertTrue(texts(restored.getView()).contains("广州见面会横幅应援"));
    }

    @Test
    public void wealsEndAtAShortPageAndPullingReloadsTheFirstPage() {
        signIn(PHONE, PASSWORD);
        Store.User me = server.store().userByPhone(PHONE);
        // Adds fifteen approved weals for concert 1 on top of the two already stored. publish
        // returns the record, whose type is then set to weal. With pages of 15, the 17 weals fill
        // page 1 and leave 2 for page 2.
        for (int i = 0; i < 15; i++) {
            Store.Activity weal = new Store.Activity();
            weal.title = "福利" + i;
            weal.coverPic = "files/cover2.png";
            weal.address = weal.detail = "上海";
            weal.startedAt = "2030-09-01";
            weal.concertId = "1";
            server.store().publish(me, weal).eventType = "2";
            weal.status = "approved";
        }
        open("1", "1");
        ViewModelFragment weals = tab(3);
        waitForRows(list(weals), 15);
        // Scrolling to the last of the first 15 rows loads page 2, bringing the count to 17.
        list(weals).getRecyclerView().scrollToPosition(14);
        waitForRows(list(weals), 17);
        // the 2 of page 2 end the list: at its end no footer asks for page 3
        list(weals).getRecyclerView().scrollToPosition(16);
        idle();
        // After reaching the end there are still 17 rows on page 2: a page shorter than 15 stops
        // further loading.
        assertEquals(17, list(weals).getAdapter().getItemCount());
        assertEquals(2, list(weals).getPage());

        // Pulling resets the list to page 1, back to 15 rows.
        pull(list(weals).getSwipeRefreshLayout());
        waitForRows(list(weals), 15);
        list(weals).getRecyclerView().scrollToPosition(0);
        idle();
        clickRow(list(weals).getRecyclerView(), 0);
        Intent detail = nextStarted();
        assertEquals(CheerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A weals row opens the shared detail screen with type 2.
        assertEquals("2", detail.getStringExtra("event_type"));
    }
}
