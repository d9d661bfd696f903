package com.evdatia.android.view.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;
import com.evdatia.android.event.NotificationEvent;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.EventHub;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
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

        pager.setCurrentItem(14, false);
        pull(home.getBinding().llFly, -400);
        waitFor("the next page of cards", cardsShown(pager, 16));
        assertEquals(14, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        pull(home.getBinding().llFly, 400);
        waitFor("the cards reloaded from page 1", cardsShown(pager, 15));

        clickIn(pager.getChildAt(0));
        Intent actor = nextStarted();
        assertEquals(ActorAboutActivity.class.getName(), actor.getComponent().getClassName());
        ViewGroup header = (ViewGroup) home.getBinding().includeHeader.getRoot();
        clickIn(header.getChildAt(0));
        assertEquals(PersonalCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickIn(header.getChildAt(2));
        assertEquals(SearchActorActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeWithoutActorsShowsItsEmptyPage() throws Exception {
        stars().clear();
        signIn(PHONE, PASSWORD);
        HomeCardActivity home = launch(HomeCardActivity.class);
        final ViewPager pager = home.getBinding().vpHome;
        waitFor("the empty page", cardsShown(pager, 1));
        assertTrue(texts(pager).contains(home.getString(R.string.empty_actor)));
    }

    @Test
    public void homeBadgeCountsUnreadMessagesAndOpensTheMessageCenter() {
        signIn(PHONE, PASSWORD);
        HomeCardActivity home = launch(HomeCardActivity.class);
        final View badge = ((ViewGroup) home.getBinding().includeHeader.getRoot()).getChildAt(3);
        waitFor("2 news + 1 review message", badgeShows(badge, "3|"));

        Store.News news = new Store.News();
        news.starId = "1";
        news.title = "新动态";
        server.store().addNews(news);
        EventHub.post(new NotificationEvent());
        waitFor("one more unread news", badgeShows(badge, "4|"));

        clickIn(badge);
        Intent center = nextStarted();
        assertEquals(MessageActivity.class.getName(), center.getComponent().getClassName());
        assertTrue(center.getBooleanExtra("is_from_home", false));
        assertTrue(Config.getString("message_list").contains("\"number\":\"3\""));
    }

    private Callable<Boolean> badgeShows(final View badge, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(badge).equals(text);
            }
        };
    }

    private Callable<Boolean> cardsShown(final ViewPager pager, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter().getCount() == count && pager.getChildCount() > 0;
            }
        };
    }

    /** Drags across the view by dx pixels, as a finger does. */
    static void pull(View view, float dx) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** Clicks the first view under root that listens for clicks. */
    static boolean clickIn(View root) {
        if (root.hasOnClickListeners())
            return root.performClick();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (clickIn(((ViewGroup) root).getChildAt(i)))
                    return true;
        return false;
    }

    /** The server's live star list (the seed has three). */
    @SuppressWarnings("unchecked")
    static List<Store.Star> stars() throws Exception {
        Field data = Store.class.getDeclaredField("d");
        data.setAccessible(true);
        Object d = data.get(server.store());
        Field stars = d.getClass().getDeclaredField("stars");
        stars.setAccessible(true);
        return (List<Store.Star>) stars.get(d);
    }

    static void addStars(String name, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            Store.Star s = new Store.Star();
            s.id = String.valueOf(100 + i);
            s.name = name + i;
            s.pic = s.searchPic = "files/star1.png";
            s.youzan = "";
            stars().add(s);
        }
    }
}
