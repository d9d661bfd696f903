/*
 * Exercises the event detail screen, whose extras pick the event id and its type. By the titles
 * asserted, type 1 is a cheer and type 2 a weal. Joining a weal asks to confirm its price, charges
 * it once and opens its link; joining again goes straight to the link. A cheer joins with no
 * prompt and no cost, a past event disables the join button, and a short balance is refused
 * without joining.
 */
package com.evdatia.android.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatia.android.JobTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CheerDetailActivityTest extends JobTestBase {

    /**
     * Id and type travel as string extras under the same keys that the concert screen's rows put
     * on the intents they start.
     */
    private CheerDetailActivity open(String id, String type) {
        return launch(CheerDetailActivity.class, CheerDetailActivity.intentFor(RuntimeEnvironment.getApplication())
                .putExtra("event_id", id).putExtra("event_type", type));
    }

    /**
     * Waits for both sides of a join: the server records the user in the event, and the screen has
     * drawn at least one participant, so later checks see the refreshed view.
     */
    private void waitForJoined(final CheerDetailActivity screen, final String phone, final String id) {
        waitFor("joined " + id, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.store().hasJoined(server.store().userByPhone(phone).id, id)
                        && screen.getBinding().llParticipates.getChildCount() > 0;
            }
        });
    }

    @Test
    public void joiningAWealAsksSpendsItsPointsAndOpensItsLink() {
        signIn(PHONE, PASSWORD);
        CheerDetailActivity screen = open("2", "2");
        View root = screen.getWindow().getDecorView();
        waitForText(root, "福利：上海站签名照福利");
        // Nobody has joined event 2 yet, so its participant row is empty before the tap.
        assertEquals(0, screen.getBinding().llParticipates.getChildCount());

        click(root, "我要参与");
        // The weal costs 30 points, so the 100-point user ends with 70.
        assertTrue(dialogText().contains("需要消耗30积分，是否继续？"));
        confirm();
        waitForJoined(screen, PHONE, "2");
        assertEquals(70, points(PHONE));
        Intent web = nextStarted();
        // After joining, the weal's link is handed to the web screen under the key_url extra.
        assertEquals(server.url() + "/files/article.html", web.getStringExtra("key_url"));

        click(root, "我要参与");
        // A second tap shows no dialog (the dialog text is empty) and spends nothing; it only
        // reopens the web screen.
        assertEquals("", dialogText());
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(70, points(PHONE));
    }

    @Test
    public void theLoadedDetailCountsEveryParticipantAndKeepsItsBackItem() {
        server.store().participate(server.store().userByPhone("13800000002"), "1");
        server.store().participate(server.store().userByPhone(PHONE), "1"); // listed first, as the newest
        signIn(PHONE, PASSWORD);
        CheerDetailActivity cheer = open("1", "1");
        // The signed-in user is one of the two participants, so the button reads as joined.
        waitForText(cheer.getWindow().getDecorView(), "参与成功");
        // The number view is read from the binding by reflection; it shows 2, one per participant.
        assertEquals("2", ((TextView) ReflectionHelpers.getField(cheer.getBinding(), "tvNumber")).getText().toString());

        ViewGroup header = (ViewGroup) cheer.getBinding().includeHeader.getRoot();
        assertNotNull(header.getBackground());
        // The header's first child is its back item, and tapping it finishes the screen.
        tapIn(header.getChildAt(0));
        assertTrue(cheer.isFinishing());
    }

    @Test
    public void cheersJoinAtOncePastEventsAreClosedAndAShortBalanceIsRefused() {
        signIn(PHONE, PASSWORD);
        CheerDetailActivity cheer = open("1", "1");
        waitForText(cheer.getWindow().getDecorView(), "应援：上海站灯牌应援");
        click(cheer.getWindow().getDecorView(), "我要参与");
        // A cheer shows no points prompt and joins on the tap alone, so the balance stays at 100.
        assertFalse(dialogText().contains("积分"));
        waitForJoined(cheer, PHONE, "1");
        waitForText(cheer.getWindow().getDecorView(), "参与成功");
        assertEquals(100, points(PHONE));

        CheerDetailActivity past = open("5", "1");
        // Event 5 is past, so its join button is disabled.
        waitForText(past.getWindow().getDecorView(), "已过期");
        assertFalse(past.getBinding().tvParticipate.isEnabled());

        signIn("13800000002", "abc12345");
        CheerDetailActivity weal = open("6", "2");
        View root = weal.getWindow().getDecorView();
        waitForText(root, "福利：音乐节前排福利");
        click(root, "我要参与");
        confirm();
        // The second user's 5 points are not enough for event 6, so the join is refused: nothing
        // is recorded and nothing is spent.
        waitForText(root, "积分不足");
        assertFalse(server.store().hasJoined("2", "6"));
        assertEquals(5, points("13800000002"));
    }
}
