/*
 * Robolectric test of the order list, reached from the Mine page of MainActivity, with one
 * ViewPager page per order status. tab finds the fragment for page i and rows reads its adapter's
 * data size; the other order tests import both. The test places orders of three statuses for one
 * user. It checks which page shows which order and the buttons on each. It also checks that page 0
 * loads 10 orders and fetches the next page on scroll.
 */
package com.lm.pinniuqi.order;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.mine.order.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    static View tab(OrderListActivity a, int i) {
        // This is the tag FragmentPagerAdapter gives its pages. A page the pager has not created
        // yet has no fragment, and f.getView() then throws a NullPointerException.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_viewPage + ":" + i);
        return f.getView();
    }

    static int rows(View tab) {
        // This counts the adapter's data, not the laid-out children, so rows scrolled out of view
        // still count.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter()).getData().size();
    }

    /** Mine → 待付款 opens the list on that tab; each tab lists the orders of its status; 全部 pages by 10. */
    @Test
    public void listsMyOrdersByStatusFromMine() {
        // There are 12 orders: 1 unpaid, 1 shipped and 10 cancelled. Page 0 first loads 10 of
        // them, and the next page brings the other 2.
        int u = Orders.newUser();
        Orders.add(u, "0", "未付款的杯子");
        Orders.add(u, "3", "已发货的毛巾");
        for (int i = 0; i < 10; i++) Orders.add(u, "6", "已取消的商品" + i);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_tab_4 switches MainActivity to the Mine page, where rl_daizhifu is clicked next.
        main.findViewById(R.id.rb_tab_4).performClick();
        Backend.waitFor(() -> true);
        main.findViewById(R.id.rl_daizhifu).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
        XTabLayout tabs = a.findViewById(R.id.tab_news);
        // The entry opens the list already on page 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.vp_viewPage)).getCurrentItem());

        Backend.waitFor(() -> rows(tab(a, 1)) == 1 && rows(tab(a, 3)) == 1);
        List<String> unpaid = Orders.texts(tab(a, 1));
        assertTrue(unpaid.toString(), unpaid.containsAll(List.of("待付款", "未付款的杯子", "去支付", "取消订单")));
        assertFalse(unpaid.contains("已发货的毛巾"));
        assertTrue(Orders.texts(tab(a, 3)).containsAll(List.of("待收货", "已发货的毛巾", "查看配送", "确定收货")));
        // None of the three stored statuses lands on page 2.
        assertEquals(0, rows(tab(a, 2)));

        RecyclerView all = tab(a, 0).findViewById(R.id.recyclerView);
        Backend.waitFor(() -> rows(tab(a, 0)) == 10);
        // This first loaded list is kept so that a reload can be recognised by identity.
        List<?> loaded = ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData();
        tabs.getTabAt(0).select();
        // The tab reloads its list half a second after the switch; the user scrolls once it has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the reload the count is again 10, so only a different list object proves that the
        // reload happened.
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData() != loaded && rows(tab(a, 0)) == 10);
        // Scrolling to index 9, the last loaded row, fetches the next page: 10 + 2 = 12 rows.
        all.scrollToPosition(9);
        Backend.waitFor(() -> rows(tab(a, 0)) == 12);
    }
}
