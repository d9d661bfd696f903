/*
 * Robolectric test of the share demo screen against the stub server. Each button's share is driven
 * through to the toast the screen shows, and the server's recorded shares are checked for platform
 * order and content. Static fields on APAPIFactory set the Alipay answer code and whether Alipay
 * counts as installed. resetAlipay restores them after each test so they do not leak into the
 * next.
 */
package com.cyrimex.api.demo;

import android.content.Intent;
import android.view.View;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.cyrimex.api.R;
import com.evdatia.android.JobTestBase;
import com.evdatia.android.apshare.ShareEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ShareDemoActivityShareTest extends JobTestBase {

    @After
    public void resetAlipay() {
        APAPIFactory.answerErrCode = 0;
        APAPIFactory.installed = true;
    }

    @Test
    public void eachButtonSharesToItsPlatformAndShowsTheAnswer() {
        ShareDemoActivityShare demo = launch(ShareDemoActivityShare.class);
        // QQ and QZone answer the screen's own listener.
        assertEquals("分享成功", toastAfter(demo.findViewById(R.id.btn_qq)));
        assertEquals("分享成功", toastAfter(demo.findViewById(R.id.btn_qqzone)));
        // Weibo signs in first, then restarts the screen with its answer; WeChat and Alipay start their entries.
        assertEquals("分享成功", toastAfter(answerOf(demo.findViewById(R.id.btn_sina))));
        assertEquals("分享成功", toastAfter(answerOf(demo.findViewById(R.id.btn_alipay))));
        assertEquals("分享成功", toastAfter(answerOf(demo.findViewById(R.id.btn_wechat_session))));
        assertEquals("分享成功", toastAfter(answerOf(demo.findViewById(R.id.btn_wechat_moments))));

        StringBuilder platforms = new StringBuilder();
        for (Store.Share share : server.store().shares()) {
            platforms.append(share.platform).append(' ');
        }
        // The trailing space comes from the loop appending one after each platform; both WeChat
        // buttons record as wechat.
        assertEquals("qq qzone weibo alipay wechat wechat ", platforms.toString());
        // Index 3 is the fourth share recorded, the Alipay one by the order asserted above.
        assertEquals("分享title", server.store().shares().get(3).fields.getAsJsonObject("message").get("title").getAsString());
    }

    @Test
    public void alipayEntryHandsEachAnswerToTheSharingScreenOnce() {
        ShareDemoActivityShare demo = launch(ShareDemoActivityShare.class);
        View alipay = demo.findViewById(R.id.btn_alipay);
        int[] codes = {-2, -3, -4, -5};
        // Paired by index with codes: -2 shows 分享取消, -3 and -4 both show 分享失败, and -5 shows 成功结束.
        String[] shown = {"分享取消", "分享失败", "分享失败", "成功结束"};
        Intent answer = null;
        for (int i = 0; i < codes.length; i++) {
            APAPIFactory.answerErrCode = codes[i];
            answer = answerOf(alipay);
            assertEquals(ShareEntryActivity.class.getName(), answer.getComponent().getClassName());
            assertEquals(shown[i], toastAfter(answer));
        }
        // The callback is cleared after one answer: a repeated answer shows nothing.
        int toasts = ShadowToast.shownToastCount();
        // Re-opening the last answer finishes the entry at once, and the toast count taken just
        // before must not move.
        assertEquals(true, open(answer).isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        APAPIFactory.installed = false;
        assertEquals("请先安装支付宝客户端！", toastAfter(alipay));
        // With Alipay not installed the click only toasts, so no activity is left to start.
        assertNull(nextStarted());
    }

    /** Clicks and waits for the activity the share starts with its answer. */
    private Intent answerOf(View button) {
        button.performClick();
        return started();
    }

    /** Clicks a button, or opens an answer, and returns the toast that follows. */
    private String toastAfter(Object action) {
        // The count is taken before the action so waitFor accepts only a toast that this action
        // caused.
        final int before = ShadowToast.shownToastCount();
        if (action instanceof View) {
            ((View) action).performClick();
        } else {
            open((Intent) action);
        }
        waitFor("a toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > before;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }
}
