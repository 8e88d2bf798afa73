/*
 * Tests the statement lists, the team and ranking screens, invite sharing and the parcel-region
 * application screens. It reads the data Backend supplies. `rows` waits for a list's first load
 * and turns each row into the chosen views' texts joined by "|". `shareSheet` taps invite and
 * returns the popup that appears. `turn` drives one wheel of the region picker. `appliedRegion`
 * reads the region of the user's stored application. `reset` clears the WeChat user hook and the
 * recorded shares after each test.
 */
package com.lm.pinniuqi.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.MyTeamActivity;
import com.lm.pinniuqi.ui.mine.ShenQingBaoGuoActivity;
import com.lm.pinniuqi.ui.mine.ShenQingSuccessActivity;
import com.lm.pinniuqi.ui.mine.TeamPHActivity;
import com.lm.pinniuqi.ui.mine.YaoQingYLActivity;
import com.lm.pinniuqi.ui.mine.price.ChuangShiListActivity;
import com.lm.pinniuqi.ui.mine.price.MyPriceActivity;
import com.lm.pinniuqi.ui.mine.price.YuEListActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Api.obj;
import static com.lm.pinniuqi.wallet.WalletTest.row;
import static com.lm.pinniuqi.wallet.WalletTest.tap;
import static com.lm.pinniuqi.wallet.WalletTest.text;
import static com.lm.pinniuqi.wallet.WalletTest.toastIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamAndRecordsTest {

    @After
    public void reset() {
        UMShareAPI.testWeChatUser = null;
        // `testShared` accumulates every share. Clearing it lets the invite test compare against
        // an exact one-item list.
        ShareAction.testShared.clear();
    }

    /** The list's rows, once loaded, each as the texts of the given views joined by "|". */
    private static List<String> rows(Activity a, int listId, int... ids) {
        RecyclerView rv = a.findViewById(listId);
        // Only the first non-empty load is awaited; the count is then read once per loop check.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            StringBuilder b = new StringBuilder();
            // The separator is added only between values. For example, title and price give
            // "团队奖励|+28.50".
            for (int id : ids) b.append(b.length() > 0 ? "|" : "").append(text(row(rv, i), id));
            out.add(b.toString());
        }
        return out;
    }

    @Test
    public void moneyPointsBonusAndFounderRecords() {
        Backend.signIn("13800000001");
        MyPriceActivity wallet = WalletTest.wallet();
        tap(wallet, R.id.tv_right);
        Intent statement = shadowOf(wallet).getNextStartedActivity();
        // Each pair holds the expected title and one expected row for statement types 1 to 4, in
        // that order.
        String[][] expect = {{"余额明细", "团队奖励|+28.50"}, {"积分明细", "签到奖励|+1200"}, {"奖金明细", "推广奖金|+35.00"}, {"创始钱包明细", "创始分红|+66.00"}};
        for (int t = 1; t <= 4; t++) {
            // Type 1 is opened with the intent the wallet's `tv_right` started. Types 2 to 4 get a
            // "type" extra given as a string, not an int.
            YuEListActivity a = Robolectric.buildActivity(YuEListActivity.class, t == 1 ? statement : new Intent().putExtra("type", "" + t)).setup().get();
            assertEquals(expect[t - 1][0], text(a, R.id.tv_title));
            assertTrue(rows(a, R.id.rv_list, R.id.tv_title, R.id.tv_price).contains(expect[t - 1][1]));
        }
        ChuangShiListActivity cs = Robolectric.buildActivity(ChuangShiListActivity.class).setup().get();
        assertEquals("创始钱包明细", text(cs, R.id.tv_title));
        // The founder list is also checked with its time column, so three views are joined here.
        assertTrue(rows(cs, R.id.rv_list, R.id.tv_title, R.id.tv_time, R.id.tv_price).contains("创始分红|2024-05-05 20:00:00|+66.00"));
    }

    @Test
    public void myTeamAndTheTeamRanking() {
        Backend.signIn("13800000001");
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        // The row's phone text is masked in the middle and carries a sales label. The team count
        // is 0.
        assertTrue(rows(team, R.id.recyclerView, R.id.tv_name, R.id.tv_sign, R.id.tv_xiaohoue, R.id.tv_num)
                .contains("李大福|138****0002|销售额：860.00|0"));
        TeamPHActivity ranking = Robolectric.buildActivity(TeamPHActivity.class).setup().get();
        List<String> top = rows(ranking, R.id.recyclerView, R.id.tv_no, R.id.tv_name, R.id.tv_num);
        assertEquals("我的团队业绩：3200.00", text(ranking, R.id.tv1));
        assertEquals("当前排名：第1名", text(ranking, R.id.tv2));
        // Rank, name and total are joined, and the first entry is the signed-in user's team with
        // the same total shown in `tv1`.
        assertEquals("1|张小牛|3200.00", top.get(0));
        assertEquals("2|李大福|860.00", top.get(1));
    }

    @Test
    public void inviteFriendsListsTheInvitedAndSharesToWeChat() {
        Backend.signIn("13800000001");
        YaoQingYLActivity a = Robolectric.buildActivity(YaoQingYLActivity.class).setup().get();
        assertTrue(rows(a, R.id.recyclerView, R.id.tv_name).contains("李大福"));
        // With no earlier sheet, passing null makes any shown popup count.
        PopupWindow sheet = shareSheet(a, null);
        tap(sheet.getContentView().findViewById(R.id.ll_wx));
        toastIs("本地需要安装微信客户端");
        // Without a WeChat user set, sharing is refused with a toast and the sheet still closes.
        assertFalse(sheet.isShowing());

        UMShareAPI.testWeChatUser = Collections.singletonMap("openid", "wx-open-0001");
        ShadowToast.reset();
        // The first sheet is passed in, so the wait needs a new popup, not the closed one.
        PopupWindow again = shareSheet(a, sheet);
        tap(again.getContentView().findViewById(R.id.ll_wx_cir));
        assertFalse(again.isShowing());
        // Null means no toast at all since the reset, so the share went through without a
        // complaint.
        assertNull(ShadowToast.getTextOfLatestToast());
        // A share is recorded as the platform name and the image URL; here the invite image is
        // served from the test server's host.
        assertEquals(Collections.singletonList("WEIXIN_CIRCLE " + Backend.server().host() + "/files/placeholder/invite-A10001.png"), ShareAction.testShared);
    }

    /** 立即邀请: the share sheet opens once the user's invitation has arrived. */
    private static PopupWindow shareSheet(YaoQingYLActivity a, PopupWindow before) {
        tap(a, R.id.tv_yaoqing);
        // The comparison is by identity, so it waits until a popup other than `before` is the
        // latest one.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void applyForTheParcelsOfARegion() {
        Backend.signIn("13800000001");
        // The "level" extra chooses the picker's depth. Level 1 shows all three wheels; level 3
        // shows provinces only, per the later test.
        ShenQingBaoGuoActivity a = Robolectric.buildActivity(ShenQingBaoGuoActivity.class, new Intent().putExtra("level", 1)).setup().get();
        Backend.waitFor(() -> "玄武区".equals(text(a, R.id.tv_city)));
        assertEquals("包裹量：120", text(a, R.id.tv_num));
        tap(a, R.id.tv_shenqing);
        Backend.waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShenQingSuccessActivity.class.getName(), next.getComponent().getClassName());
        ShenQingSuccessActivity done = Robolectric.buildActivity(ShenQingSuccessActivity.class, next).setup().get();
        assertEquals("申请成功", text(done, R.id.tv_title));
        tap(done, R.id.tv_finish);
        assertTrue(done.isFinishing());
    }

    /** Turns wheel 0 (province), 1 (city) or 2 (county) of the region picker to this row, as a user's swipe does. */
    private static void turn(ShenQingBaoGuoActivity a, int wheel, int row) {
        // The picker is built after the regions load, so the test waits until the fragment
        // contains a `NumberPicker`.
        Backend.waitFor(() -> Backend.find(a.findViewById(R.id.fragmen_fragment), v -> v instanceof NumberPicker) != null);
        View first = Backend.find(a.findViewById(R.id.fragmen_fragment), v -> v instanceof NumberPicker);
        // The wheels are siblings under one parent, so the wheel index picks the child at that
        // position.
        NumberPicker w = (NumberPicker) ((ViewGroup) first.getParent()).getChildAt(wheel);
        int old = w.getValue();
        w.setValue(row);
        // `NumberPicker.setValue` does not notify the listener, so the listener is called by hand
        // with the old and new rows, as a swipe would.
        shadowOf(w).getOnValueChangeListener().onValueChange(w, old, row);
    }

    private static int appliedRegion(JsonObject user) {
        // Takes the first application row stored for this user and returns its region id.
        return Backend.server().store().rows("parcel_applies", "user_id", user.get("id").getAsInt()).get(0).get("region_id").getAsInt();
    }

    /** A wheel turned while the column under the one turned before is still loading: the columns stay together. */
    @Test
    public void quickTurnsOfTheRegionWheelsKeepTheColumnsTogether() {
        JsonObject user = Backend.newUser("13924000018");
        ShenQingBaoGuoActivity a = Robolectric.buildActivity(ShenQingBaoGuoActivity.class, new Intent().putExtra("level", 1)).setup().get();
        Backend.waitFor(() -> "玄武区".equals(text(a, R.id.tv_city)));
        // The second turn lands before the city column has reloaded for the new province.
        turn(a, 0, 1); // 浙江省, then 苏州市 in the city wheel that still lists 江苏省's cities
        turn(a, 1, 1);
        Backend.waitFor(() -> "西湖区".equals(text(a, R.id.tv_city)));
        turn(a, 0, 0);
        Backend.waitFor(() -> "玄武区".equals(text(a, R.id.tv_city)));
        turn(a, 1, 1); // 苏州市, then 鼓楼区 in the county wheel that still lists 南京市's counties
        turn(a, 2, 1);
        Backend.waitFor(() -> "姑苏区".equals(text(a, R.id.tv_city)));
        tap(a, R.id.tv_shenqing);
        Backend.waitFor(a::isFinishing);
        // The stored region must match the final choice, not a row from a column that was still
        // loading.
        assertEquals(6, appliedRegion(user));
    }

    /** Level 3 shows provinces only; one without cities is shown and applied for. */
    @Test
    public void aProvinceWithoutCitiesIsAppliedFor() {
        JsonObject user = Backend.newUser("13924000034");
        // The new province has pid 0 and no child rows. Being inserted last, it is the third
        // province, after the two the other test turns between.
        int hainan = Backend.server().store().insert("regions", obj("pid", 0, "name", "海南省", "package", 300)).get("id").getAsInt();
        ShenQingBaoGuoActivity a = Robolectric.buildActivity(ShenQingBaoGuoActivity.class, new Intent().putExtra("level", 3)).setup().get();
        // At level 3 only the province wheel exists, so wheel 0, row 2 picks the inserted
        // province.
        turn(a, 0, 2);
        Backend.waitFor(() -> "海南省".equals(text(a, R.id.tv_city)));
        tap(a, R.id.tv_shenqing);
        Backend.waitFor(a::isFinishing);
        assertEquals(hainan, appliedRegion(user));
    }
}
