/*
 * Checks registration by SMS code. Each test reaches the register screen from login's more popup,
 * as a user would, and ticks its check box. One test registers a new phone with an inviter code
 * and expects the main screen, a token for the new row and the parent set on that row. The other
 * expects that no code is sent for a phone that already has an account.
 */
package com.lm.pinniuqi.account;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.login.LoginActivity;
import com.lm.pinniuqi.ui.login.RegisterActivity;
import com.lm.pinniuqi.util.SharePreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import health.lm.com.data.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private BackendServer server;
    private RegisterActivity register;

    @Before
    public void openRegisterFromLogin() {
        server = Backend.server();
        LoginActivity login = Ui.open(LoginActivity.class, null);
        Ui.tap(login, R.id.tv_more);
        Ui.tap(Backend.popup(), R.id.tv_zhuce);
        Intent next = Ui.next(login);
        // The popup's register entry must start RegisterActivity; that same intent is then used to
        // build the screen.
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        register = Ui.open(RegisterActivity.class, next);
        Ui.tap(register, R.id.check);
    }

    @Test
    public void newPhoneRegistersWithAnInviterAndLogsIn() {
        Ui.askForSmsCode(register, server, "13905000001", true);
        Backend.toast("验证码发送成功");
        Ui.type(register, R.id.et_code, server.lastSmsCode("13905000001"));
        Ui.type(register, R.id.et_password, "abc123");
        Ui.type(register, R.id.et_sub_password, "abc123");
        // The inviter code; the parent_id check below expects the backend to link it to the user
        // with id 1.
        Ui.type(register, R.id.et_yaoqingren, "A10001");
        Ui.tap(register, R.id.tv_register);
        Backend.toast("注册成功");
        assertEquals(MainActivity.class.getName(), Ui.next(register).getComponent().getClassName());
        JsonObject user = server.store().user("13905000001");
        // The app's token belongs to the new row, so registering also logs the user in.
        assertEquals(user, server.store().userByToken(App.getModel().getAccess_token()));
        assertEquals(1, user.get("parent_id").getAsInt());
        // Registration remembers the phone under lishiNo, just as password login does.
        assertEquals("13905000001", SharePreferencesUtils.get("lishiNo", ""));
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        server.addUser("13905000002", "123456");
        Ui.askForSmsCode(register, server, "13905000002", true);
        Backend.toast("该手机号已注册");
        // No code is stored for the phone, so the refusal happened before any SMS was sent.
        assertNull(server.lastSmsCode("13905000002"));
    }
}
