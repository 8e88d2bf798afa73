/*
 * Checks the three ways that settings ends a session: logging out, changing the password with an
 * SMS code, and deregistering after a confirm dialog. All three must end in the state that
 * assertBackAtLogin checks. Settings finishes with result 99, the server no longer knows the
 * token, the app needs login, and the login screen has been started. The two tests that change the
 * account each use their own phone, because the backend's store is shared across the run.
 */
package com.lm.pinniuqi.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.login.LoginActivity;
import com.lm.pinniuqi.ui.mine.setting.SettingActivity;
import com.lm.pinniuqi.ui.mine.setting.UpdataPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import health.lm.com.data.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private BackendServer server;
    private String token;
    private SettingActivity setting;

    /** Signs in (a new user for the tests that change the account: the backend's store lives for the whole run). */
    private void openSettings(String phone) {
        server = Backend.server();
        // Adds the user only if it is absent, because the store keeps rows from earlier tests.
        if (server.store().user(phone) == null) {
            server.addUser(phone, "123456");
        }
        token = Backend.signIn(phone);
        setting = Ui.open(SettingActivity.class, null);
    }

    /** ARouter keeps the Application of the first test in this JVM; it starts screens from this test's one. */
    @Before
    public void pointARouterAtThisApp() throws ReflectiveOperationException {
        // _ARouter keeps its context in a static field, so reflection sets it to this test's
        // application before any screen opens.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The session is gone on both sides and the login screen opened. */
    private void assertBackAtLogin() {
        // Logging out can finish settings after a reply arrives, so the test waits for that.
        Backend.waitFor(setting::isFinishing);
        // 99 is the result code settings finishes with when the session ends.
        assertEquals(99, shadowOf(setting).getResultCode());
        assertNull(server.store().userByToken(token));
        assertTrue(App.getModel().isNeed_login());
        // The login screen is started from the application, not from settings, so the intent is
        // read from the application's queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutReturnsToLogin() {
        openSettings("13800000001");
        Ui.tap(setting, R.id.tv_quit);
        assertBackAtLogin();
    }

    @Test
    public void passwordChangedBySmsEndsTheSession() {
        openSettings("13905000005");
        Ui.tap(setting, R.id.ll_updata_password);
        Intent open = Ui.next(setting);
        UpdataPasswordActivity change = Ui.open(UpdataPasswordActivity.class, open);
        Ui.askForSmsCode(change, server, "13905000005", true);
        Backend.toast("验证码发送成功");
        Ui.type(change, R.id.et_code, server.lastSmsCode("13905000005"));
        Ui.type(change, R.id.et_password, "newpass");
        Ui.tap(change, R.id.tv_sure);
        Backend.toast("修改成功");
        Backend.waitFor(change::isFinishing);
        // Robolectric does not pass results between activities by itself, so the change screen's
        // result is handed to settings, which then ends the session.
        shadowOf(setting).receiveResult(open, shadowOf(change).getResultCode(), null);
        assertBackAtLogin();
        // The new password is now on the backend's row.
        assertEquals("newpass", server.store().user("13905000005").get("pwd").getAsString());
    }

    @Test
    public void deregisterAfterConfirmingRemovesTheAccount() {
        openSettings("13905000006");
        Ui.tap(setting, R.id.ll_zhuxiao);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ArrayList<View> sure = new ArrayList<>();
        // findViewsWithText matches by substring and ignores case, so the exact text is filtered
        // for on the next line.
        confirm.getWindow().getDecorView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.stream().filter(v -> "确定".contentEquals(((TextView) v).getText())).findFirst().get().performClick();
        Backend.toast("注销成功");
        assertBackAtLogin();
        // Deregistering removes the user's row from the store as well as the session.
        assertNull(server.store().user("13905000006"));
    }
}
