/*
 * Tests the social sign-in entry screen and its plain sign-in, register and browse buttons. A
 * social account already linked to a user with a phone signs straight in and goes home. An account
 * without a phone gets a server user whose token is stored in Config, and the register screen
 * opens in binding mode without the app counting as signed in. The Weibo handler's answer is a
 * static field each test may set and the After method resets. QQ's answer is handed back by
 * answerQq, and assertBinding ties a binding intent to the server user found by the stored token.
 */
package com.evdatia.android.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evdatia.android.AppContext;
import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;
import com.evdatia.android.model.User;
import com.evdatia.android.view.activity.HomeCardActivity;
import com.evdatia.android.view.activity.LookAroundActivity;
import com.evdatia.android.view.activity.PersonalCenterActivity;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import io.galvafen.library.Config;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainLoginActivityTest extends JobTestBase {

    @After
    public void resetWeibo() {
        // SsoHandler.answer is static, so a cancel set by one test would otherwise carry into the
        // next.
        SsoHandler.answer = SsoHandler.ANSWER_OK;
    }

    @Test
    public void socialSignInGoesHomeOrToBindingAndTheButtonsOpenTheirScreens() {
        // QQ account linked to the seeded user with a phone: straight home
        server.store().userByPhone(PHONE).social.put("qq", "QQ20001");
        MainLoginActivity main = launch(MainLoginActivity.class);
        main.findViewById(R.id.iv_third_qq).performClick();
        answerQq(main);
        assertEquals(HomeCardActivity.class.getName(), started().getComponent().getClassName());
        // After a social sign-in the provider name is kept in Config under third_login.
        assertEquals("qq", Config.getString("third_login"));
        assertEquals(server.store().userByPhone(PHONE).apiToken, AppContext.getMe().getLoginUser().getApiToken());

        // Weibo and WeChat accounts without a phone: binding, authorised by the new user's token
        main = launch(MainLoginActivity.class);
        main.findViewById(R.id.iv_third_wb).performClick();
        // Weibo needs no answer step here: with the OK answer set, the click alone leads to the
        // binding intent.
        Store.User weibo = assertBinding(started(), "weibo");
        assertEquals("5800000001", weibo.social.get("weibo"));
        assertEquals("微博粉丝", weibo.nickname);

        main.findViewById(R.id.iv_third_wx).performClick();
        // The WeChat click starts an intermediate screen, and opening that screen is what starts
        // the binding intent.
        open(started());
        Store.User wx = assertBinding(started(), "wx");
        assertEquals("WX30001", wx.social.get("wx"));

        main.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.btn_register).performClick();
        // The register button reuses the register screen, with purpose "register" instead of
        // "binding".
        assertEquals("register", nextStarted().getStringExtra("purpose"));
        main.findViewById(R.id.fly_look).performClick();
        assertEquals(LookAroundActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void qqSignInCompletesAfterACancelledWeiboAttempt() {
        final MainLoginActivity main = launch(MainLoginActivity.class);
        // The cancel is set before the click so this Weibo attempt ends without a token.
        SsoHandler.answer = SsoHandler.ANSWER_CANCEL;
        main.findViewById(R.id.iv_third_wb).performClick();
        waitFor("the Weibo cancel", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The waiting dialog must close once the cancel arrives, and the next check proves
                // nothing was started.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertNull(nextStarted());
        main.findViewById(R.id.iv_third_qq).performClick();
        answerQq(main);
        // QQ still completes after the cancelled Weibo attempt. This QQ account is not linked to a
        // phone user here, so it leads to binding.
        assertEquals("QQ粉丝", assertBinding(started(), "qq").nickname);
    }

    @Test
    public void aWeiboAnswerWithoutATokenEndsTheWaitAsAFailedSignIn() {
        MainLoginActivity main = launch(MainLoginActivity.class);
        SsoHandler.answer = SsoHandler.ANSWER_CANCEL; // the stand-in's own answer stays queued behind this one
        main.findViewById(R.id.iv_third_wb).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The listener is called directly with an empty Bundle, giving a completion that carries
        // no token. The dialog must then close and the failure toast must show.
        main.weiboAuthListener.onComplete(new Bundle());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("微博登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBindingByTheBackKeyLetsTheNextSignInActAsItsOwnAccount() {
        server.store().userByPhone(PHONE).social.put("qq", "QQ20001");
        MainLoginActivity main = launch(MainLoginActivity.class);
        main.findViewById(R.id.iv_third_wb).performClick();
        // Backing out of the binding screen must not carry the Weibo account into the following QQ
        // sign-in.
        open(started()).onBackPressed();
        main.findViewById(R.id.iv_third_qq).performClick();
        answerQq(main);
        assertEquals(HomeCardActivity.class.getName(), started().getComponent().getClassName());
        waitForText(launch(PersonalCenterActivity.class).getWindow().getDecorView(), "林夏"); // the QQ account's star
    }

    /** Hands the QQ page's answer back to the screen, as the system does when QQ returns. */
    private void answerQq(Activity screen) {
        Intent qq = nextStarted();
        // The QQ click must have started the Tencent assist activity, whose intent is then
        // answered.
        assertEquals("com.tencent.connect.common.AssistActivity", qq.getComponent().getClassName());
        // receiveResult finds the request code from the intent the screen started for result, so
        // it must be given that same intent.
        shadowOf(screen).receiveResult(qq, Activity.RESULT_OK, new Intent());
    }

    /** Checks the binding screen's intent and returns the server's new user it is for. */
    private Store.User assertBinding(Intent intent, String provider) {
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("binding", intent.getStringExtra("purpose"));
        assertEquals(provider, intent.getStringExtra("third_login"));
        User user = intent.getParcelableExtra("data_key");
        // The binding user is looked up by the token the screen saved in Config, so a token stored
        // for another user fails the id check.
        Store.User onServer = server.store().userByToken(Config.getString("api_token"));
        assertEquals(onServer.id, user.getId());
        // A user being bound has no phone yet, and the app must not count as signed in until
        // binding completes.
        assertNull(onServer.phone);
        assertFalse(AppContext.isLogin());
        return onServer;
    }
}
