/*
 * Drives the login screen against the backend: password login, SMS-code login behind an image
 * captcha, and the refusals for a wrong password, a wrong captcha, a wrong or reused code, and a
 * missing phone. Each test starts from a fresh login screen with its check box ticked. Results are
 * read both in the app (started intents, toasts, the access token, the remembered phone under
 * lishiNo) and in the backend's store. A successful login must leave the user's token and the
 * device's push registration id in that store.
 */
package com.lm.pinniuqi.account;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.login.LoginActivity;
import com.lm.pinniuqi.util.SharePreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Api;
import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import health.lm.com.data.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * No test here adds this user, so it must already exist in the backend's seed data.
     */
    private static final String PHONE = "13800000001";
    /**
     * The backend is shared by every test in the run, so rows added here stay for later tests.
     */
    private BackendServer server;
    private LoginActivity login;

    @Before
    public void openLogin() {
        server = Backend.server();
        login = Ui.open(LoginActivity.class, null);
        // Ticks the check box before any test taps login.
        login.findViewById(R.id.check).performClick();
    }

    /** Switches to code login, asks for an SMS code and types the image captcha into its popup. */
    private void askForSmsCode(String phone, boolean rightCaptcha) {
        // Code login is reached through the popup that tv_more opens.
        Ui.tap(login, R.id.tv_more);
        Ui.tap(Backend.popup(), R.id.tv_yanzhengma);
        Ui.askForSmsCode(login, server, phone, rightCaptcha);
    }

    private void assertLoggedIn(String phone) {
        // Ui.next takes the intent off the queue, so a later call on the same screen returns null.
        assertEquals(MainActivity.class.getName(), Ui.next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The token the app now holds must belong to this phone on the server.
        assertEquals(phone, server.store().userByToken(App.getModel().getAccess_token()).get("mobile").getAsString());
        String pushId = JPushInterface.getRegistrationID(login);
        // The push id may reach the backend after the login reply does, so the test waits for it
        // instead of asserting it at once.
        Backend.waitFor(() -> pushId.equals(server.store().user(phone).get("jp_code").getAsString()));
    }

    @Test
    public void smsCodeComesAfterTheImageCaptchaAndStartsTheCountdown() {
        askForSmsCode(PHONE, true);
        Backend.toast("验证码发送成功");
        TextView send = login.findViewById(R.id.tv_send);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("s后重新获取"));
        // 61 seconds of looper time runs the countdown out without real waiting, after which the
        // button is enabled again and shows its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void passwordLoginOpensMainWhichLooksForARedPacket() {
        JsonObject user = server.addUser("13905000008", "pw8888");
        String packet = server.host() + "/files/placeholder/red.png";
        // A red packet for the new user, with both background images served by the backend; the
        // dialog awaited at the end of the test relies on it.
        server.store().insert("red_packets", Api.obj("user_id", user.get("id").getAsInt(), "title", "新人红包", "amount", 3.5,
                "status", 0, "source", "gift", "claimed", "", "background_no", packet, "background_yes", packet));
        Ui.type(login, R.id.et_phone, "13905000008");
        Ui.type(login, R.id.et_password, "pw8888");
        Ui.tap(login, R.id.tv_login);
        Backend.toast("登陆成功");
        // The typed password must not appear in any log line.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("pw8888")));
        // Peeking leaves the intent queued, so assertLoggedIn can still take it with Ui.next.
        Intent next = shadowOf(login).peekNextStartedActivity();
        assertLoggedIn("13905000008");
        // Password login remembers the phone under lishiNo; the SMS login test below expects it to
        // stay empty.
        assertEquals("13905000008", SharePreferencesUtils.get("lishiNo", ""));
        Ui.open(MainActivity.class, next);
        // Each round moves the looper 100 ms forward, so delayed posts such as the red packet
        // dialog can run, until a dialog is showing.
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    @Test
    public void smsCodeLoginOpensMain() {
        askForSmsCode(PHONE, true);
        Backend.toast("验证码发送成功");
        Ui.type(login, R.id.et_code, server.lastSmsCode(PHONE));
        Ui.tap(login, R.id.tv_login);
        Backend.toast("登陆成功");
        assertLoggedIn(PHONE);
        assertEquals("", SharePreferencesUtils.get("lishiNo", ""));
    }

    @Test
    public void wrongPasswordIsToldAndNobodyLogsIn() {
        Ui.type(login, R.id.et_phone, PHONE);
        Ui.type(login, R.id.et_password, "wrong");
        Ui.tap(login, R.id.tv_login);
        Backend.toast("密码错误");
        assertNull(Ui.next(login));
        assertTrue(App.getModel().isNeed_login());
    }

    @Test
    public void wrongCaptchaSendsNoSms() {
        server.addUser("13905000007", "123456");
        askForSmsCode("13905000007", false);
        Backend.toast("图形验证码错误");
        assertNull(server.lastSmsCode("13905000007"));
        assertTrue(((TextView) login.findViewById(R.id.tv_send)).isEnabled());
    }

    @Test
    public void wrongAndUsedSmsCodesAreRefused() {
        askForSmsCode(PHONE, true);
        Backend.toast("验证码发送成功");
        String code = server.lastSmsCode(PHONE);
        // Chooses a code that is sure to differ from the real one.
        Ui.type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        Ui.tap(login, R.id.tv_login);
        Backend.toast("验证码错误");
        Ui.type(login, R.id.et_code, code);
        Ui.tap(login, R.id.tv_login);
        Backend.toast("登陆成功");
        // Takes the main screen intent off the old login screen; it is not checked here.
        Ui.next(login);
        // Ends the session in the app, so the new login screen starts signed out.
        App.getModel().clear();
        // Reuses the setup, so the new screen also has its box ticked.
        openLogin();
        Ui.tap(login, R.id.tv_more);
        Ui.tap(Backend.popup(), R.id.tv_yanzhengma);
        // Sends the same code again: a code that has already logged in once must be refused.
        Ui.type(login, R.id.et_phone, PHONE);
        Ui.type(login, R.id.et_code, code);
        Ui.tap(login, R.id.tv_login);
        Backend.toast("验证码已失效，请重新获取");
        assertNull(Ui.next(login));
    }

    @Test
    public void emptyPhoneIsAskedFor() {
        Ui.tap(login, R.id.tv_send);
        Backend.toast("请输入手机号");
        Ui.type(login, R.id.et_password, "123456");
        Ui.tap(login, R.id.tv_login);
        // Both the send tap and the login tap show the missing-phone toast, which gives two toasts
        // with the same text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.next(login));
    }
}
