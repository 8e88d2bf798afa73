/*
 * Covers the saved-account list. One test adds an account through login's more popup and then
 * deletes it. The other switches from a signed-in user to a saved account reached through
 * settings. That test seeds the saved account directly in preferences: a JSON entry keyed by the
 * phone, plus the phone under lishiNo. Switching must end the old token on the server, sign the
 * saved user in and finish the list screen with result 100.
 */
package com.lm.pinniuqi.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.login.AddZhangHaoActivity;
import com.lm.pinniuqi.ui.login.LoginActivity;
import com.lm.pinniuqi.ui.login.ZhangHaoManagerActivity;
import com.lm.pinniuqi.ui.mine.setting.SettingActivity;
import com.lm.pinniuqi.util.SharePreferencesUtils;
import com.lm.pinniuqi.util.tanchuang.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import health.lm.com.data.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedAccountsTest {

    /**
     * Idles, then measures and lays out the list by hand at 1080 by 1920. Rows count as child
     * views only after layout has bound them.
     */
    private static RecyclerView rows(ZhangHaoManagerActivity manager) {
        RecyclerView list = manager.findViewById(R.id.rv_list);
        Backend.waitFor(() -> true);
        // A MeasureSpec of 0 is UNSPECIFIED with size 0 in both directions, so the list takes
        // whatever size it needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void accountsAreAddedAndDeletedFromTheLoginScreen() {
        Backend.server();
        LoginActivity login = Ui.open(LoginActivity.class, null);
        Ui.tap(login, R.id.tv_more);
        Ui.tap(Backend.popup(), R.id.tv_zhanghao);
        Intent open = Ui.next(login);
        // Built through a controller instead of Ui.open, so the screen can be paused and resumed
        // later.
        ActivityController<ZhangHaoManagerActivity> controller = Robolectric.buildActivity(ZhangHaoManagerActivity.class, open).setup();
        ZhangHaoManagerActivity manager = controller.get();
        // The adapter starts empty because no account has been saved yet.
        assertEquals(0, rows(manager).getAdapter().getItemCount());
        Ui.tap(manager, R.id.tv_add);
        AddZhangHaoActivity add = Ui.open(AddZhangHaoActivity.class, Ui.next(manager));
        Ui.type(add, R.id.et_phone, "13800000002");
        Ui.type(add, R.id.et_password, "654321");
        Ui.tap(add, R.id.tv_sure);
        Backend.toast("添加成功");
        assertTrue(add.isFinishing());
        // Simulates coming back from the add screen; the test expects the list to show the new
        // account after the screen resumes.
        controller.pause().resume();
        RecyclerView list = rows(manager);
        assertEquals(1, list.getChildCount());
        assertEquals("13800000002", ((TextView) list.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());
        // Tapping delete on the row must update the list and clear the remembered phone straight
        // away.
        Ui.tap(list.getChildAt(0), R.id.tv_delete);
        assertEquals(0, rows(manager).getChildCount());
        assertEquals("", SharePreferencesUtils.get("lishiNo", ""));
    }

    @Test
    public void switchingLogsTheCurrentUserOutAndTheSavedOneIn() {
        BackendServer server = Backend.server();
        // The first user's token, kept so the test can check that the server drops it after the
        // switch.
        String oldToken = Backend.signIn("13800000001");
        SharePreferencesUtils.put("lishiNo", "13800000002");
        // The value has the shape that the list screen reads for a saved account: phone, password
        // and type.
        SPUtil.put(RuntimeEnvironment.getApplication(), "13800000002", "{\"phone\":\"13800000002\",\"password\":\"654321\",\"type\":\"1\"}");
        SettingActivity setting = Ui.open(SettingActivity.class, null);
        Ui.tap(setting, R.id.ll_zhanghao);
        ZhangHaoManagerActivity manager = Ui.open(ZhangHaoManagerActivity.class, Ui.next(setting));
        View row = rows(manager).getChildAt(0);
        // The seeded account is the only row, so it is child 0.
        Ui.tap(row, R.id.tv_login);
        Backend.toast("登陆成功");
        assertEquals(MainActivity.class.getName(), Ui.next(manager).getComponent().getClassName());
        // Switching ends the old session on the server as well as in the app.
        assertNull(server.store().userByToken(oldToken));
        assertEquals("13800000002", server.store().userByToken(App.getModel().getAccess_token()).get("mobile").getAsString());
        // 100 is the result the list screen sets after a switch.
        assertEquals(100, shadowOf(manager).getResultCode());
        assertTrue(manager.isFinishing());
    }
}
