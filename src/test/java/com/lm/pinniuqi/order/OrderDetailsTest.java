/*
 * Robolectric tests of the order details screen and the screens it opens: logistics tracking and
 * receipt confirmation. details(order) opens OrderDetailsActivity directly with the order id as a
 * string extra and waits until tv_sn shows text, which marks the loaded order. screen collects the
 * visible texts of a whole window. The expected strings are the fixture values written by
 * Orders.add. ReviewTest reuses both helpers.
 */
package com.lm.pinniuqi.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.order.OrderDetailsActivity;
import com.lm.pinniuqi.ui.mine.order.OrderListActivity;
import com.lm.pinniuqi.ui.mine.order.WuLiuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.lm.pinniuqi.order.OrderListTest.rows;
import static com.lm.pinniuqi.order.OrderListTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    static OrderDetailsActivity details(int order) {
        Bundle b = new Bundle();
        // The id is passed as a String under "order_id", not as an int extra.
        b.putString("order_id", "" + order);
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtras(b)).setup().get();
        // An empty tv_sn means the order's reply has not been shown yet.
        Backend.waitFor(() -> ((android.widget.TextView) a.findViewById(R.id.tv_sn)).length() > 0);
        return a;
    }

    static List<String> screen(Activity a) {
        // Only visible TextViews count, so hidden buttons and rows never match an assertion.
        return Orders.texts(a.getWindow().getDecorView());
    }

    /** Tap an order in the list; its details show status, goods, amounts, address, number and payment. */
    @Test
    public void opensTheDetailsOfAnOrderFromTheList() {
        // Status "2" is paid but not shipped: the pay fields are filled and the express fields are
        // empty. Two items at 50.00 each give the 100.00 total.
        int order = Orders.add(Orders.newUser(), "2", "保温杯", "毛巾");
        String sn = Orders.row("orders", order).get("order_sn").getAsString();
        // No extras are given; the test reads page 0, which lists this single order.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Backend.waitFor(() -> rows(tab(list, 0)) == 1);
        Orders.tap(tab(list, 0), "毛巾");
        // Robolectric only records started activities, so the details screen is built from the
        // captured Intent.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        Backend.waitFor(() -> screen(a).contains(sn));
        // "测试   13700000000" is send_name and send_mobile joined by three spaces; the payment text
        // and time come from the paid branch of Orders.add.
        assertTrue(screen(a).toString(), screen(a).containsAll(List.of("待发货", "商家正在备货，请耐心等待", "保温杯", "毛巾", "100.00",
                "测试   13700000000", "测试路1号", "余额支付", "2024-05-01 10:01:00", "申请售后")));
        // For a status-2 order, the bottom button bar and the express-number row both stay hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_bootom).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_kuaidi_no).getVisibility());
    }

    /** 查看配送 on a shipped order shows the carrier, number and the tracking steps. */
    @Test
    public void tracksTheShipment() {
        // The user id is kept because the fixture's express number is "SF" followed by it.
        int u = Orders.newUser();
        OrderDetailsActivity a = details(Orders.add(u, "3", "毛巾"));
        // Status "3" is shipped: the fixture gives it a carrier, a number and one trace step, and
        // the bottom bar offers 查看配送.
        Orders.tap(a.findViewById(R.id.ll_bootom), "查看配送");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WuLiuActivity.class.getName(), next.getComponent().getClassName());
        WuLiuActivity w = Robolectric.buildActivity(WuLiuActivity.class, next).setup().get();
        Backend.waitFor(() -> screen(w).contains("商家已发货，快件已揽收"));
        // The carrier and number are joined by three spaces; the time is that of the single stored
        // trace step.
        assertTrue(screen(w).containsAll(List.of("顺丰速运   SF" + u, "2024-05-02 09:00:00")));
    }

    /** 确定收货 on a shipped order, confirm; the order becomes 待评价 and its goods can be reviewed. */
    @Test
    public void confirmsReceipt() {
        int order = Orders.add(Orders.newUser(), "3", "毛巾");
        OrderDetailsActivity a = details(order);
        // On a shipped order this button asks for receipt confirmation through a dialog, which the
        // next line answers.
        a.findViewById(R.id.tv_btn_red).performClick();
        Orders.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The test waits for both the toast and the screen re-rendering the new status; the status
        // in the store becomes "4".
        Backend.waitFor(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()) && screen(a).contains("待评价"));
        assertTrue(screen(a).containsAll(List.of("评价", "查看配送")));
        assertFalse(screen(a).contains("确定收货"));
        assertEquals("4", Orders.row("orders", order).get("status").getAsString());
    }
}
