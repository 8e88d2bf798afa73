/*
 * Drives the Mine tab of MainActivity. It seeds a wallet, orders, an after-sale request and
 * messages for a new user, then checks the profile text, the balances and every badge count. After
 * that it clicks each header entry and each row of the menu list. Each click must record exactly
 * the expected start: a class-name suffix for screens, or the action and URI for the dial entry.
 * next() drains the recorded starts, so each click is checked in isolation.
 */
package com.lm.pinniuqi.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;

import backend.Api;
import backend.BackendServer;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineDashboardTest {

    /**
     * Views are looked up inside the fragment tagged with rb_tab_4's id as a string, so the Mine
     * tab must have been shown first.
     */
    private static View view(MainActivity a, int id) {
        return a.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_tab_4)).getView().findViewById(id);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /**
     * Gives pending work a turn, then pops the next recorded start, or null if there is none.
     */
    private static Intent next(MainActivity a) {
        Backend.waitFor(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void mineTabShowsTheUserAndEachEntryOpensItsScreen() {
        BackendServer server = Backend.server();
        int uid = Backend.newUser("13700000050").get("id").getAsInt();
        Store s = server.store();
        synchronized (s) {
            s.insert("wallets", Api.obj("user_id", uid, "money", "128.50", "score", 300, "packet", "6.60", "cs_money", "10.00"));
            // Statuses 0, 2, 3 and 4 match the badges expected below (1, 2, 1, 1). Statuses 5 and
            // 6 show up in none of the checked badges.
            for (String status : new String[]{"0", "2", "2", "3", "4", "5", "6"}) s.insert("orders", Api.obj("user_id", uid, "status", status));
            // This one request gives the tuikuan badge its count of 1.
            s.insert("after_sales", Api.obj("user_id", uid, "status", 1));
            // Two of the three messages are unread, which gives the message badge its 2 and makes
            // iv_dot visible.
            for (int read : new int[]{0, 0, 1}) s.insert("messages", Api.obj("user_id", uid, "read", read));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_4).performClick();
        // The expected default name ends with the mobile's last four digits.
        Backend.waitFor(() -> text(main, R.id.tv_name).equals("用户0050"));
        String[] shown = {"13700000050", "普通会员", "128.50", "300", "6.60", "10.00", "1", "2", "1", "1", "1", "2"};
        int[] ids = {R.id.tv_phone, R.id.tv_jibie, R.id.tv_yue, R.id.tv_jifen, R.id.tv_hongbao, R.id.tv_cs, R.id.tv_daizhifu_size,
                R.id.tv_daifahuo_size, R.id.tv_daishouhuo_size, R.id.tv_daipinglun_size, R.id.tv_tuikuan_size, R.id.tv_message_size};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(main, ids[i]));
        assertEquals(View.VISIBLE, view(main, R.id.iv_dot).getVisibility());
        while (next(main) != null) ;

        // A linked map keeps insertion order, so each click is paired with its expected screen.
        // Each value is a class-name suffix and is checked with endsWith.
        Map<Integer, String> views = new LinkedHashMap<>();
        views.put(R.id.ll_basic, "basic.BasicEditActivity");
        views.put(R.id.ll_yue, "price.MyPriceActivity");
        views.put(R.id.tv_jifen, "price.YuEListActivity");
        views.put(R.id.iv_message, "home.MessageActivity");
        views.put(R.id.rl_tuikuan, "order.tuikuan.TuiKuanListActivity");
        views.put(R.id.rl_daishouhuo, "order.OrderListActivity");
        for (Map.Entry<Integer, String> e : views.entrySet()) {
            view(main, e.getKey()).performClick();
            assertEquals(true, next(main).getComponent().getClassName().endsWith(e.getValue()));
        }

        RecyclerView menu = (RecyclerView) view(main, R.id.recyclerView);
        String[] screens = {"MyTeamActivity", "TeamPHActivity", "AddressListActivity", "MyCollectionActivity", "MyYHQActivity",
                "QianDaoActivity", "ZhuanPanActivity", "WuFuActivity", "WuXingActivity", "KeFuActivity", Intent.ACTION_DIAL + " tel:400-000-0000",
                "ShenQingBaoGuoActivity", "YaoQingYLActivity", "ChuangShiListActivity", "SettingActivity"};
        // The menu must have exactly 15 entries, in this order.
        assertEquals(screens.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            String want = screens[i];
            // Some entries start their screen later, so this waits for a start to be recorded
            // before popping it.
            Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent started = next(main);
            // A dial intent is compared as its action, a space and its data URI. Any other intent
            // is compared by its class name with the package stripped: the greedy pattern turns
            // ".ui.mine.KeFuActivity" into "KeFuActivity".
            assertEquals(want, started.getData() != null ? started.getAction() + " " + started.getData()
                    : started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }
}
