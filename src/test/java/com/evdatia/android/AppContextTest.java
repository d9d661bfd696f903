package com.evdatia.android;

import android.app.QueuedWork;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.evdatia.android.enums.ListType;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.User;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.http.API;
import com.evdatia.android.view.activity.ActorAboutActivity;
import com.evdatia.android.view.fragment.NewsFragment;
import com.evdatia.android.viewmodel.fragment.NewsViewModel;
import com.evdatia.android.viewmodel.item.NewsItemVModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class AppContextTest extends JobTestBase {

    @Test
    public void theSignedInUserSurvivesARestartUntilSignedOut() {
        User user = signIn(PHONE, PASSWORD);
        AppContext before = AppContext.getMe();
        restart();
        assertNotSame(before, AppContext.getMe());
        assertTrue(AppContext.isLogin());
        assertEquals(user.getApiToken(), AppContext.getMe().getUser_2().getApiToken());
        assertEquals("100", AppContext.getMe().getUser_2().getPoints());
        // its token still opens the account
        assertEquals(PHONE, API.of(UserModule.class).getUserInfo().toBlocking().single().getData().getPhone());

        AppContext.getMe().clearUser();
        restart();
        assertFalse(AppContext.isLogin());
    }

    @Test
    public void bonusPointTakesThePointsOffAndTheNewsListUnlocksThatItem() {
        // news 15 stays locked (5 points); the others are made free: a locked item's row
        // (item_news_point_stytle) cannot be bound yet, and row 15 is off screen
        for (Store.News item : server.store().news()) {
            if (!"15".equals(item.id)) {
                item.points = "0";
            }
        }
        signIn(PHONE, PASSWORD);
        Actor star = new Actor();
        star.setActorId("1");
        FragmentActivity screen = launch(ActorAboutActivity.class, ActorAboutActivity.intentFor(RuntimeEnvironment.getApplication(), star));
        final NewsViewModel news = newsOf(screen);
        waitFor("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return news.getAdapter().size() == 15;
            }
        });
        NewsItemVModel locked = (NewsItemVModel) news.getAdapter().get(14);
        assertEquals("15", locked.getId().get());
        assertEquals("1", locked.getLock().get());

        // points go whatever the list; only the news list's item unlocks
        AppContext.getMe().bonusPoint("15", 5, ListType.Photo);
        assertEquals("1", locked.getLock().get());
        assertEquals("95", AppContext.getMe().getUser_2().getPoints());
        AppContext.getMe().bonusPoint("15", 5, ListType.News);
        assertEquals("0", locked.getLock().get());
        assertEquals("90", AppContext.getMe().getUser_2().getPoints());
        restart();
        assertEquals("90", AppContext.getMe().getUser_2().getPoints());
    }

    private static NewsViewModel newsOf(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment) {
                return (NewsViewModel) ((NewsFragment) fragment).getViewModel();
            }
        }
        throw new AssertionError("no news tab");
    }

    /**
     * What a new process sees: pending writes finish, the loaded preferences are dropped (so they
     * are read from disk again) and a new AppContext starts up.
     */
    private static void restart() {
        QueuedWork.waitToFinish();
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        ReflectionHelpers.setStaticField(base.getClass(), "sSharedPrefsCache", null);
        AppContext fresh = new AppContext();
        ReflectionHelpers.callInstanceMethod(fresh, "attach", ReflectionHelpers.ClassParameter.from(Context.class, base));
        fresh.onCreate();
    }
}
