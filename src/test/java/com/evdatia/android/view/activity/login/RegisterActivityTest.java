/*
 * Covers the flows that share the register layout: a fresh phone registration, phone binding after
 * a social sign-in, and password reset, plus the agreement link. Each flow types a phone and asks
 * for an SMS code through sendCode, which waits for the server's code and the button's countdown.
 * It then submits the code and a password and checks the server's store and the signed-in state.
 * answeredAwayFromTheMainThread waits for the server's change while the screen has not yet
 * reacted, so the tests can check state both before and after the reaction.
 */
package com.evdatia.android.view.activity.login;

import android.content.Intent;
import android.widget.Button;

import com.evdatia.android.AppContext;
import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityRegisterBinding;
import com.evdatia.android.view.activity.HomeCardActivity;
import com.evdatia.android.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import io.galvafen.library.Config;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends JobTestBase {

    private static final String NEW_PHONE = "13900000009";

    @Test
    public void registrationSendsACodeCountsDownAndSignsIn() {
        // intent() builds the screen's own intent with purpose "register", which gives the
        // phone-registration title.
        RegisterActivity screen = launch(RegisterActivity.class, intent("register"));
        ActivityRegisterBinding b = screen.getBinding();
        assertTrue(texts(b.getRoot()).startsWith("手机注册|"));
        // With no phone typed, pressing send shows the format error.
        b.btnSend.performClick();
        waitForText(screen.getWindow().getDecorView(), "手机号格式不正确");

        // sendCode returns the code the server issued, which is typed back as a user would.
        b.etCode.setText(sendCode(b, NEW_PHONE));
        b.etPwd.setText("secret1");
        b.btnSure.performClick();
        assertHome();
        Store.User user = server.store().userByPhone(NEW_PHONE);
        assertEquals(user.apiToken, AppContext.getMe().getLoginUser().getApiToken());
        // The server's store must hold the password typed on the screen for the new account.
        assertTrue(server.store().passwordMatches(NEW_PHONE, "secret1"));
    }

    @Test
    public void bindingAfterASocialSignInGivesTheAccountAPhone() {
        MainLoginActivity main = launch(MainLoginActivity.class);
        main.findViewById(R.id.iv_third_wb).performClick();
        // With the default Weibo answer the click leads to binding, and opening that intent gives
        // the register screen in binding mode.
        RegisterActivity screen = (RegisterActivity) open(started());
        // This Store.User object is kept so later checks see the server's update to it.
        Store.User weibo = server.store().userByToken(Config.getString("api_token"));
        assertTrue(texts(screen.getBinding().getRoot()).startsWith("绑定手机|"));

        ActivityRegisterBinding b = screen.getBinding();
        b.etPhone.setText(PHONE);
        b.btnSend.performClick();
        // A phone already bound to another user is refused, and no code is issued for it.
        waitForText(screen.getWindow().getDecorView(), "该手机号已被绑定");
        assertNull(server.store().lastSmsCode(PHONE));
        b.etCode.setText(sendCode(b, NEW_PHONE));
        b.etPwd.setText("secret1");
        b.btnSure.performClick();
        final Store.User bound = weibo;
        // The callable reads the kept store object, which the server updates when it handles the
        // binding request.
        answeredAwayFromTheMainThread(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return NEW_PHONE.equals(bound.phone);
            }
        });
        // The server has bound the phone, but the screen has not yet acted on the answer, so it is
        // still open.
        assertFalse(screen.isFinishing());
        assertHome();
        assertEquals(NEW_PHONE, weibo.phone);
        assertEquals(NEW_PHONE, AppContext.getMe().getLoginUser().getPhone());
        // Binding keeps weibo as the recorded provider.
        assertEquals("weibo", Config.getString("third_login"));
        assertTrue(server.store().passwordMatches(NEW_PHONE, "secret1"));
    }

    /** A web page loading under its title: PersonalJobsTest. */
    @Test
    public void theAgreementOpensTheTermsPage() throws Exception {
        RegisterActivity screen = launch(RegisterActivity.class, intent("register"));
        assertEquals("注册即表示同意饭鱼协议", screen.getBinding().tvAccord.getText().toString());
        screen.getBinding().tvAccord.performClick();
        Intent terms = nextStarted();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("饭鱼APP用户协议", terms.getStringExtra("key_title"));
        // The terms URL is built on the test server's base URL, and fetching it must return the
        // terms page.
        assertEquals(server.url() + "/api/v1/help/conditions-of-use", terms.getStringExtra("key_url"));
        assertTrue(fetch(terms.getStringExtra("key_url")).contains("terms of use"));
    }

    @Test
    public void passwordResetSetsTheNewPassword() {
        PwdForgetActivity screen = launch(PwdForgetActivity.class);
        ActivityRegisterBinding b = screen.getBinding();
        // The reset screen has its own title and shows no agreement text; texts joins the visible
        // texts, each followed by "|".
        assertEquals("忘记密码|发送验证码|确定|", texts(b.getRoot()));
        b.etPhone.setText(NEW_PHONE);
        b.btnSend.performClick();
        // A phone that is not registered is refused for reset.
        waitForText(screen.getWindow().getDecorView(), "该手机号未注册");
        // 13800000002 is registered on the server, so it receives a code.
        b.etCode.setText(sendCode(b, "13800000002"));
        b.etPwd.setText("newpass1");
        b.btnSure.performClick();
        answeredAwayFromTheMainThread(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.store().passwordMatches("13800000002", "newpass1");
            }
        });
        // The password is already changed on the server, yet the screen has not finished.
        assertFalse(screen.isFinishing());
        waitForText(screen.getWindow().getDecorView(), "密码重置成功");
        // The screen finishes only after the success text has shown.
        assertTrue(screen.isFinishing());
        assertTrue(server.store().passwordMatches("13800000002", "newpass1"));
    }

    /**
     * Waits for the server's change and lets the answer cross the main thread once; then lets its 300 ms wait
     * pass while the main thread stands still. The screen may act on the answer only on the main thread.
     */
    private void answeredAwayFromTheMainThread(Callable<Boolean> onServer) {
        waitFor("the server's change", onServer);
        stayFor(100);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of cutting the wait short unnoticed.
            throw new AssertionError(e);
        }
    }

    private static Intent intent(String purpose) {
        return RegisterActivity.intentFor(RuntimeEnvironment.getApplication()).putExtra("purpose", purpose);
    }

    /** Types the phone, asks for a code and returns the one the server sent, once the countdown runs. */
    private String sendCode(ActivityRegisterBinding b, final String phone) {
        final Button send = b.btnSend;
        b.etPhone.setText(phone);
        send.performClick();
        waitFor("the SMS code and its countdown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed, because the code can be stored before the button
                // shows its "秒后重发" countdown.
                return server.store().lastSmsCode(phone) != null && send.getText().toString().endsWith("秒后重发");
            }
        });
        // The send button stays disabled during the countdown, blocking a second request.
        assertFalse(send.isEnabled());
        return server.store().lastSmsCode(phone);
    }

    private void assertHome() {
        assertEquals(HomeCardActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(AppContext.isLogin());
        // Registration and binding alike must leave the signed-in user with a phone.
        assertFalse(AppContext.getMe().getLoginUser().getPhone().isEmpty());
    }
}
