/*
 * Tests AppContext's hold on the signed-in user against the stub server. The user and its points
 * must survive restart, which drops cached preferences and builds a new AppContext. bonusPoint
 * must take points off and unlock the matching item only when the list type is News.
 */
package com.evdatia.android;

import com.evdatia.android.enums.ListType;
import com.evdatia.android.model.User;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.http.API;
import com.evdatia.android.viewmodel.fragment.NewsViewModel;
import com.evdatia.android.viewmodel.item.NewsItemVModel;

import org.junit.Test;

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
        // assertNotSame proves restart built a new AppContext, so the checks below read what was
        // stored, not what was held in memory.
        assertNotSame(before, AppContext.getMe());
        assertTrue(AppContext.isLogin());
        assertEquals(user.getApiToken(), AppContext.getMe().getLoginUser().getApiToken());
        // 100 is this account's seeded balance, which the second test counts down from.
        assertEquals("100", AppContext.getMe().getLoginUser().getPoints());
        // its token still opens the account
        assertEquals(PHONE, API.of(UserModule.class).getUserInfo().toBlocking().single().getData().getPhone());

        AppContext.getMe().clearUser();
        restart();
        // clearUser must also clear what is stored, since the fresh AppContext finds no user.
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
        NewsViewModel news = news(openStar("1", "林夏"));
        waitForRows(news, 15);
        // Item 15 sits at adapter position 14.
        NewsItemVModel locked = (NewsItemVModel) news.getAdapter().get(14);
        assertEquals("15", locked.getId().get());
        assertEquals("1", locked.getLock().get());

        // points go whatever the list; only the news list's item unlocks
        AppContext.getMe().bonusPoint("15", 5, ListType.Photo);
        assertEquals("1", locked.getLock().get());
        // Seeded 100 minus 5 gives 95; the News call below takes another 5, to 90.
        assertEquals("95", AppContext.getMe().getLoginUser().getPoints());
        AppContext.getMe().bonusPoint("15", 5, ListType.News);
        assertEquals("0", locked.getLock().get());
        assertEquals("90", AppContext.getMe().getLoginUser().getPoints());
        restart();
        // Reading 90 after restart shows bonusPoint also stores the new balance.
        assertEquals("90", AppContext.getMe().getLoginUser().getPoints());
    }
}
