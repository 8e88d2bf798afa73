/*
 * Drives WeChat login through LoginActivity, using a WeChat user placed in the static
 * UMShareAPI.testWeChatUser, and checks where each unionid leads. Before each test, installWeChat
 * registers a package named com.tencent.mm so a package lookup for it succeeds. After each test,
 * signOutOfWeChat clears the static user so it cannot carry over into other tests. loginWithWeChat
 * builds the user map, opens the login screen, ticks the check box and taps the WeChat entry. From
 * there the tests follow either the direct route to MainActivity or the BangPhoneActivity route,
 * where a phone is bound with an SMS code. loggedInPhone tells which account ended up signed in.
 */
package com.lm.pinniuqi.account;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.login.BangPhoneActivity;
import com.lm.pinniuqi.ui.login.LoginActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import health.lm.com.data.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private BackendServer server;
    private LoginActivity login;

    @Before
    public void installWeChat() {
        server = Backend.server();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @After
    public void signOutOfWeChat() {
        UMShareAPI.testWeChatUser = null;
    }

    private void loginWithWeChat(String unionid, String name) {
        Map<String, String> user = new HashMap<>();
        // The openid is built from the unionid, so every test's WeChat user differs in both
        // fields.
        user.put("openid", "open-" + unionid);
        user.put("unionid", unionid);
        user.put("name", name);
        // The avatar URL points at the server's own placeholder file.
        user.put("iconurl", server.host() + "/files/placeholder/wx.png");
        UMShareAPI.testWeChatUser = user;
        login = Ui.open(LoginActivity.class, null);
        Ui.tap(login, R.id.check);
        Ui.tap(login, R.id.ll_wx);
    }

    private String loggedInPhone() {
        // Resolves the access token held by App's model to the server's user row and reads its
        // mobile, so it names whichever account the app is signed in as.
        return server.store().userByToken(App.getModel().getAccess_token()).get("mobile").getAsString();
    }

    @Test
    public void weChatUserWithAnAccountLogsStraightIn() {
        // wx-union-0001 is expected to belong already to the seeded account 13800000001, so no
        // binding screen appears.
        loginWithWeChat("wx-union-0001", "张小牛");
        Backend.toast("登陆成功");
        assertEquals(MainActivity.class.getName(), Ui.next(login).getComponent().getClassName());
        assertEquals("13800000001", loggedInPhone());
    }

    @Test
    public void newWeChatUserBindsAnExistingPhone() {
        loginWithWeChat("wx-union-new", "微信用户");
        // The bind screen starts only after the server replies, so the test waits for a started
        // activity before taking it with Ui.next.
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = Ui.next(login);
        assertEquals(BangPhoneActivity.class.getName(), bind.getComponent().getClassName());
        BangPhoneActivity screen = Ui.open(BangPhoneActivity.class, bind);
        // The phone is registered only after the bind screen opened, so binding meets an existing
        // account and ll_password stays hidden.
        server.addUser("13905000003", "123456");
        Ui.askForSmsCode(screen, server, "13905000003", true);
        Backend.toast("发送成功");
        assertEquals(View.GONE, screen.findViewById(R.id.ll_password).getVisibility());
        Ui.type(screen, R.id.et_code, server.lastSmsCode("13905000003"));
        Ui.tap(screen, R.id.tv_sure);
        Backend.toast("注册成功");
        assertEquals(MainActivity.class.getName(), Ui.next(screen).getComponent().getClassName());
        assertEquals("13905000003", loggedInPhone());
        // Binding writes the WeChat unionid onto the existing phone's user row.
        assertEquals("wx-union-new", server.store().user("13905000003").get("unionid").getAsString());
    }

    @Test
    public void newWeChatUserWithANewPhoneSetsAPassword() {
        loginWithWeChat("wx-union-new2", "新用户");
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BangPhoneActivity screen = Ui.open(BangPhoneActivity.class, Ui.next(login));
        // 13905000004 is never added to the server, so the screen treats it as a new phone and
        // shows the password fields.
        Ui.askForSmsCode(screen, server, "13905000004", true);
        Backend.toast("发送成功");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_password).getVisibility());
        Ui.type(screen, R.id.et_code, server.lastSmsCode("13905000004"));
        Ui.type(screen, R.id.et_password, "abc123");
        Ui.type(screen, R.id.et_sub_password, "abc123");
        Ui.tap(screen, R.id.tv_sure);
        Backend.toast("注册成功");
        // The new account takes its nickname from the WeChat name and stores the typed password as
        // pwd.
        JsonObject user = server.store().user("13905000004");
        assertEquals("新用户", user.get("nickname").getAsString());
        assertEquals("abc123", user.get("pwd").getAsString());
        assertEquals("13905000004", loggedInPhone());
        // The bind screen finishes itself after registering.
        assertTrue(screen.isFinishing());
    }
}
