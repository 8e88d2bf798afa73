package com.lm.pinniuqi.order;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.order.OrderDetailsActivity;
import com.lm.pinniuqi.ui.mine.order.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lm.pinniuqi.order.OrderListTest.tab;
import static org.junit.Assert.assertEquals;

/** The stand-in accepts an action only in the states the screens offer it for: a screen left open while the order moved on is refused. */
@RunWith(RobolectricTestRunner.class)
public class StaleOrderTest {

    @Test
    public void cancelAndPayAreRefusedOnceTheOrderIsPaid() {
        int order = Orders.add(Orders.newUser(), "0", "杯子");
        OrderListActivity a = CancelOrderTest.unpaidTab();
        Orders.set("orders", order, "status", "2");
        Orders.tap(tab(a, 1), "去支付");
        Backend.toast("该订单无需支付");
        Orders.tap(tab(a, 1), "取消订单");
        Backend.waitFor(() -> true);
        Orders.tap(CancelOrderTest.popup(), "不想买了");
        Backend.toast("只有待付款的订单可以取消");
        assertEquals("2", Orders.row("orders", order).get("status").getAsString());
    }

    @Test
    public void receiptIsRefusedOnceItWasConfirmed() {
        int order = Orders.add(Orders.newUser(), "3", "毛巾");
        OrderDetailsActivity d = OrderDetailsTest.details(order);
        Orders.set("orders", order, "status", "4");
        d.findViewById(R.id.tv_btn_red).performClick();
        Orders.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Backend.toast("只有待收货的订单可以确认收货");
    }
}
