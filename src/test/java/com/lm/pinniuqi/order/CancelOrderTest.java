/*
 * Robolectric tests that cancel an unpaid order from the order list's 待付款 tab, which is page index
 * 1. Each test stores one order for a fresh user through Orders, then opens the list on that page.
 * It waits until the page's adapter holds the order, taps 取消订单 and works with the reason popup.
 * Outcomes are checked both in the UI and in the stored order row. PayOrderTest reuses unpaidTab.
 */
package com.lm.pinniuqi.order;

import android.content.Intent;
import android.view.View;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.order.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lm.pinniuqi.order.OrderListTest.rows;
import static com.lm.pinniuqi.order.OrderListTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CancelOrderTest {

    /**
     * The "pos" extra of 1 opens the list on page 1, and the method returns only once that page's
     * adapter holds exactly one row. Callers must store exactly one order that page shows before
     * calling it.
     */
    static OrderListActivity unpaidTab() {
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("pos", 1)).setup().get();
        Backend.waitFor(() -> rows(tab(a, 1)) == 1);
        return a;
    }

    /** 取消订单 on the tab's order; the reason popup lists the reasons whose reply was in when it opened. */
    static View reasons(OrderListActivity a) {
        Backend.answered();
        Orders.tap(tab(a, 1), "取消订单");
        // popup() is called inside the condition, so each check reads whatever popup window is
        // latest until the loaded reason 不想买了 appears in it.
        Backend.waitFor(() -> Backend.text(popup(), "不想买了") != null);
        return popup();
    }

    static View popup() {
        // The popup's content is not in an activity window, so it is measured and laid out, 1080
        // wide, before Orders searches it for visible text.
        return Orders.laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /** 取消订单 on an unpaid order, pick a reason; the order leaves the 待付款 tab as cancelled. */
    @Test
    public void cancelsAnUnpaidOrderWithAReason() {
        int order = Orders.add(Orders.newUser(), "0", "要取消的杯子");
        OrderListActivity a = unpaidTab();
        Orders.tap(reasons(a), "不想买了");
        // Success needs both the toast and the page dropping from 1 row to 0.
        Backend.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && rows(tab(a, 1)) == 0);
        // Status "6" is the cancelled state; Orders.add treats it, like "0", as unpaid.
        assertEquals("6", Orders.row("orders", order).get("status").getAsString());
        assertEquals("不想买了", Orders.row("orders", order).get("cancel_reason").getAsString());
    }

    @Test
    public void confirmingWithoutAReasonIsRefused() {
        int order = Orders.add(Orders.newUser(), "0", "杯子");
        OrderListActivity a = unpaidTab();
        // No reason is picked before tv_sure is clicked.
        reasons(a).findViewById(R.id.tv_sure).performClick();
        Backend.toast("请选择取消原因");
        // The refusal leaves the order at its unpaid status "0".
        assertEquals("0", Orders.row("orders", order).get("status").getAsString());
    }
}
