/*
 * Drives ActorAboutActivity for a star against the server replacement. Each test signs in, opens
 * the star's page by id and name, taps views, then waits until the server's store and the screen
 * agree. list fetches a tab fragment's RecyclerView, and row scrolls to a row and returns its
 * view. tab and share tap through the tab strip and the share dialog. shown, snackbar and shares
 * build conditions for waitFor; shown and snackbar advance app time 50 ms on each poll so pending
 * UI work can run. Sign-in must come before opening a page, since following, liking and unlocking
 * all act as user "1".
 */
package com.evdatia.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.AVInstallation;
import com.evdatia.android.AppContext;
import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;
import com.evdatia.android.model.User;
import com.evdatia.android.view.fragment.BaseActorAboutFragment;
import com.evdatia.android.view.fragment.EventFragment;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActorAboutActivityTest extends JobTestBase {

    @Test
    public void fanFollowsAndUnfollowsAStarAndItsPushChannel() {
        signIn(PHONE, PASSWORD);
        final ActorAboutActivity page = openStar("2", "Nova Band");
        // texts joins each visible text with a trailing "|", giving the four tab titles in order.
        assertEquals("资讯|演唱会|活动|周边|", texts(page.getBinding().includeTablayout.getRoot()));
        final View fab = page.getBinding().fabAdd;
        // The follow button only appears after some app time has passed, so the test polls for it.
        waitFor("the follow button", shown(fab));

        fab.performClick();
        waitFor("已关注", snackbar(page, "已关注"));
        // The store records user "1" following star "2", and the push installation subscribes to
        // that star's channel.
        assertTrue(server.store().isFollowing("1", "2"));
        assertTrue(AVInstallation.getCurrentInstallation().getChannels().contains("star_2_funs"));

        later(4000); // the snackbar leaves before the button takes a tap again
        fab.performClick();
        waitFor("已取消关注", snackbar(page, "已取消关注"));
        assertFalse(server.store().isFollowing("1", "2"));
        assertFalse(AVInstallation.getCurrentInstallation().getChannels().contains("star_2_funs"));
    }

    @Test
    public void fanLikesAndUnlikesNewsAndOpensPhotosVideosLinksAndLockedItemsForPoints() {
        signIn(PHONE, PASSWORD);
        final ActorAboutActivity page = openStar("1", "林夏");
        final RecyclerView list = list(page, 0);
        // A full first page holds 15 rows.
        waitForRows(list, 15);

        final TextView heart = (TextView) row(list, 0).findViewById(R.id.tv_likes); // liked by 阿树 only
        ((View) heart.getParent()).performClick();
        waitFor("the like counted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count rises from 1 to 2.
                return heart.getText().toString().equals("2");
            }
        });
        assertTrue(server.store().isLiking("1", "1"));
        ViewGroup likers = (ViewGroup) row(list, 0).findViewById(R.id.ll_likes);
        // The first liker avatar is tagged with the signed-in user, id "1".
        assertEquals("1", ((User) likers.getChildAt(0).getTag(R.string.user_id)).getId());
        list.scrollBy(0, 2000); // the row leaves the screen and is bound again on the way back
        list.scrollBy(0, -2000);
        final TextView heartAgain = (TextView) row(list, 0).findViewById(R.id.tv_likes);
        assertTrue("the heart stays on after scrolling", heartAgain.isSelected());
        ((View) heartAgain.getParent()).performClick();
        waitFor("the like taken back", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return heartAgain.getText().toString().equals("1") && !heartAgain.isSelected();
            }
        });
        assertFalse(server.store().isLiking("1", "1"));

        // view_click opens the photo viewer inside the page, and going back closes it.
        row(list, 0).findViewById(R.id.view_click).performClick();
        assertTrue(page.findViewById(R.id.photo_container).isShown());
        page.onBackPressed();
        TextView title = (TextView) row(list, 1).findViewById(R.id.tv_title);
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickableSpan.class)[0].onClick(title);
        assertEquals(server.url() + "/files/article.html", nextStarted().getStringExtra("key_url"));
        row(list, 4).findViewById(R.id.card_view).performClick(); // a video unlocked before
        assertEquals(FullScreenActivity.class.getName(), nextStarted().getComponent().getClassName());

        row(list, 2).findViewById(R.id.card_view).performClick(); // an album of 10 points
        // confirm accepts the dialog asking to spend points, and the screen that opens next
        // completes the unlock.
        confirm();
        open(nextStarted());
        waitFor("10 points spent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppContext.getMe().getLoginUser().getPoints().equals("90");
            }
        });
        // points reads the balance held by the server, which must match the 90 shown in the app.
        assertEquals(90, points(PHONE));
        assertTrue(server.store().hasUnlocked("1", "3"));
        row(list, 2).findViewById(R.id.card_view).performClick(); // unlocked now: no points asked
        // The album opens with its 5 photos without another points dialog, and the balance stays
        // at 90.
        waitForRows(((AlbumPhotosActivity) open(nextStarted())).getViewModel(), 5);
        assertEquals("90", AppContext.getMe().getLoginUser().getPoints());
    }

    @Test
    public void aSetOf20OrMorePhotosOpensOnItsFirstPhotoWithItsCounter() {
        // Twenty photos are added to the item's existing one, making 21, so the counter reads
        // "1/21".
        for (int i = 0; i < 20; i++)
            server.store().newsItem("1").photos.add("files/photo1.png");
        signIn(PHONE, PASSWORD);
        ActorAboutActivity page = openStar("1", "林夏");
        RecyclerView list = list(page, 0);
        waitForRows(list, 15);
        row(list, 0).findViewById(R.id.view_click).performClick();
        assertEquals("1/21", ((TextView) page.findViewById(R.id.tv_indicator)).getText().toString());
    }

    @Test
    public void fanSharesANewsItemToWechatMomentsWeiboAndQqAndEachShareIsCounted() {
        signIn(PHONE, PASSWORD);
        ActorAboutActivity page = openStar("1", "林夏");
        RecyclerView list = list(page, 0);
        waitForRows(list, 15);

        // The item starts with 12 shares, and each target adds one: 13, 14, 15, 16.
        share(list, R.id.iv_share_wx);
        open(started()); // WeChat answers through the app's WXEntryActivity
        waitFor("the WeChat share counted", shares("13"));
        share(list, R.id.iv_share_friend);
        open(started());
        waitFor("the Moments share counted", shares("14"));
        share(list, R.id.iv_share_wb);
        page.onNewIntent(started()); // Weibo answers by starting the page again on top
        waitFor("the Weibo share counted", shares("15"));
        share(list, R.id.iv_share_qq);
        waitFor("the QQ share counted", shares("16"));

        // The store keeps the shares in the order sent: WeChat, Moments, Weibo, QQ.
        List<Store.Share> sent = server.store().shares();
        assertEquals(4, sent.size());
        assertEquals("wechat", sent.get(0).platform);
        assertTrue(sent.get(0).fields.toString().contains("林夏的新资讯"));
        // The Weibo share, at index 2, carries the news link with uid=1 and pt=weibo.
        assertTrue(sent.get(2).fields.toString().contains("share/news/1?uid=1&pt=weibo"));
        assertEquals("qq", sent.get(3).platform);
    }

    @Test
    public void concertsAndEventsTabsListTheStarsOwnAndOpenOne() {
        signIn(PHONE, PASSWORD);
        ActorAboutActivity page = openStar("1", "林夏");
        tab(page, 1);
        RecyclerView list = list(page, 1);
        waitForRows(list, 3);
        View shanghai = row(list, 1);
        // The row shows the month and day, the year, then the title.
        assertEquals("10/01|2030|林夏2030巡回演唱会  上海|", texts(shanghai));
        tapIn(shanghai);
        Intent detail = nextStarted();
        assertEquals(ConcertsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("林夏", detail.getStringExtra("actor_name"));

        tab(page, 2);
        list = list(page, 2);
        waitForRows(list, 5);
        assertEquals("福利|上海站签名照福利|", texts(row(list, 3)));
        View cheer = row(list, 0);
        // The cheer row at index 0 also shows the ended label.
        assertEquals("应援|广州见面会横幅应援|已结束|", texts(cheer));
        tapIn(cheer);
        detail = nextStarted();
        assertEquals(CheerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the event's id and type as string extras.
        assertEquals("5", detail.getStringExtra("event_id"));
        assertEquals("1", detail.getStringExtra("event_type"));

        // turned: the events tab the system restores still lists the star's events
        page = recreate(page);
        waitForRows(fragments(page, EventFragment.class).get(0).getRecyclerView(), 5);
    }

    @Test
    public void aTextItemWithoutPointsShowsItsLikersAndShares() {
        Store.News text = server.store().newsItem("1"); // liked by 阿树
        // An empty points value and no photos make row 0 a plain text item.
        text.points = "";
        text.photos.clear();
        signIn(PHONE, PASSWORD);
        ActorAboutActivity page = openStar("1", "林夏");
        RecyclerView list = list(page, 0);
        waitForRows(list, 15);
        ViewGroup likers = (ViewGroup) row(list, 0).findViewById(R.id.ll_likes);
        // On a text item, each liker avatar is dp_23 wide.
        assertEquals(page.getResources().getDimensionPixelSize(R.dimen.dp_23), likers.getChildAt(0).getLayoutParams().width);
        share(list, R.id.iv_share_qq);
        // Shares start at 12, so one QQ share brings the count to 13.
        waitFor("the QQ share counted", shares("13"));
    }

    @Test
    public void shopTabOpensTheStarsYouzanShopOrShowsNoGoods() {
        signIn(PHONE, PASSWORD);
        ActorAboutActivity page = openStar("2", "Nova Band"); // no shop link
        tab(page, 3);
        // Star "2" has no shop link, so tab 3 stays selected and shows 暂无周边.
        assertEquals(3, page.getBinding().vpActor.getCurrentItem());
        assertTrue(texts(page.getViewModel().getAdapter().getItem(3).getView()).contains("暂无周边"));

        final ActorAboutActivity shopPage = openStar("1", "林夏");
        // Before tapping, waits until the view model no longer reports item 3 as current.
        waitFor("the shop link", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shopPage.getViewModel().isCurrentItem(3);
            }
        });
        tab(shopPage, 3);
        Intent shop = nextStarted();
        assertEquals(YouzanWebActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(server.url() + "/files/shop.html", shop.getStringExtra("data_key"));
        // With a shop link, tapping the tab opens YouzanWebActivity on the shop page while the
        // pager stays on tab 0.
        assertEquals(0, shopPage.getBinding().vpActor.getCurrentItem());
    }

    private static void tab(ActorAboutActivity page, int index) {
        ((ViewGroup) page.getBinding().includeTablayout.tab.getChildAt(0)).getChildAt(index).performClick();
        later(50);
    }

    /** Taps a news row's share button, then a target in the share dialog. */
    private void share(RecyclerView list, int target) {
        ((ViewGroup) row(list, 0).findViewById(R.id.lly_bottom)).getChildAt(0).performClick();
        later(50);
        dialog().findViewById(target).performClick();
    }

    private static Callable<Boolean> shares(final String count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // shares is stored as a string, so the count is compared as text.
                return server.store().newsItem("1").shares.equals(count);
            }
        };
    }

    /** The list of a tab's fragment. */
    private static RecyclerView list(ActorAboutActivity page, int tab) {
        // The pager adapter's item at a tab index is that tab's BaseActorAboutFragment.
        return ((BaseActorAboutFragment) page.getViewModel().getAdapter().getItem(tab)).getRecyclerView();
    }

    /** Scrolls the list to a row and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        later(50);
        // findViewHolderForAdapterPosition gives nothing for a row that has not been laid out, so
        // the scroll and later(50) must come first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Callable<Boolean> shown(final View view) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                later(50);
                return view.isShown();
            }
        };
    }

    private static Callable<Boolean> snackbar(final ActorAboutActivity page, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                later(50);
                // Snackbars appear inside cdLayout, so its texts are searched for the message.
                return texts(page.getBinding().cdLayout).contains(text);
            }
        };
    }
}
