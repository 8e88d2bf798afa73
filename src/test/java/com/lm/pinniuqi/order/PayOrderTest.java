/*
 * Robolectric tests that pay an unpaid order from the 待付款 page by balance, Alipay or WeChat.
 * PayTask and WXAPIFactory expose static testPaid and testPaymentNotifier fields. The Alipay and
 * WeChat tests set these to choose the answer and to forward it to the backend's payment
 * notifications. choosePayment gives a fresh user a wallet, a shipped order and one unpaid 50.00
 * order, opens page 1 and taps 去支付 to bring up the payment dialog. Each test checks the toast, the
 * rows of page 1 and the stored status "2".
 */
package com.lm.pinniuqi.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.ui.mine.order.OrderListActivity;
import com.lm.pinniuqi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

import static backend.Api.obj;
import static com.lm.pinniuqi.order.OrderListTest.rows;
import static com.lm.pinniuqi.order.OrderListTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    /**
     * The SDK test fields are static, so they outlive a test; clearing them after each test keeps
     * one test's payment answer from leaking into the next.
     */
    @After
    public void reset() {
        WXAPIFactory.testPaid = false;
        WXAPIFactory.testPaymentNotifier = null;
        PayTask.testPaid = false;
        PayTask.testPaymentNotifier = null;
    }

    /** A new user with this balance, a shipped order and an unpaid 50.00 order, on the 待付款 tab; 去支付 opens the choice of ways to pay. */
    static OrderListActivity choosePayment(String balance, int[] order) {
        int u = Orders.newUser();
        Store s = Backend.server().store();
        synchronized (s) {
            // The wallet row is inserted under the store's lock, the same way Orders writes rows;
            // money holds the balance as a string such as "80.00".
            s.insert("wallets", obj("user_id", u, "money", balance, "score", 0, "bonus", "0.00", "cs_money", "0.00", "packet", "0.00", "achievement", "0.00"));
        }
        // The shipped order belongs on another page, so unpaidTab's wait for exactly one row on
        // page 1 still holds.
        Orders.add(u, "3", "已发货的毛巾");
        // The order id comes back through the one-element array, because the method already
        // returns the activity.
        order[0] = Orders.add(u, "0", "杯子");
        OrderListActivity a = CancelOrderTest.unpaidTab();
        Orders.tap(tab(a, 1), "去支付");
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return a;
    }

    static View payDialog() {
        // The latest dialog is read on every call rather than cached.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    static String status(int order) {
        return Orders.row("orders", order).get("status").getAsString();
    }

    /** 去支付 on an unpaid order, pay with the balance; the order leaves 待付款 as paid. */
    @Test
    public void paysAnUnpaidOrderWithTheBalance() {
        int[] order = new int[1];
        OrderListActivity a = choosePayment("80.00", order);
        List<String> shown = Orders.texts(payDialog());
        // One item gives ¥50.00, and the wallet seeded with 80.00 is shown as the available
        // balance.
        assertTrue(shown.toString(), shown.containsAll(List.of("¥50.00", "微信支付", "支付宝支付", "余额支付", "可用余额¥80.00")));
        Orders.tap(payDialog(), "余额支付");
        Backend.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()) && !Orders.texts(tab(a, 1)).contains("杯子"));
        assertEquals(0, rows(tab(a, 1)));
        assertEquals("2", status(order[0]));
        // The balance drops from 80.00 by 50.00 to 30.00; the wallet is found through the user_id
        // read from the order row.
        assertEquals("30.00", Orders.find("wallets", "user_id", Orders.row("orders", order[0]).get("user_id").getAsInt()).get("money").getAsString());
    }

    /** Alipay answers unpaid unless a test says otherwise: the order stays unpaid. */
    @Test
    public void anUnpaidAlipayPaymentLeavesTheOrderUnpaid() {
        int[] order = new int[1];
        // With a 0.00 balance and testPaid reset to false, the Alipay answer is unpaid.
        OrderListActivity a = choosePayment("0.00", order);
        Orders.tap(payDialog(), "支付宝支付");
        Backend.toast("支付失败");
        assertEquals("0", status(order[0]));
        assertEquals(1, rows(tab(a, 1)));
    }

    /** An Alipay payment that succeeds: the tab reloads its own orders, without the paid one. */
    @Test
    public void aPaidAlipayPaymentRefreshesTheList() {
        PayTask.testPaid = true;
        // Forwarding the payment info to aliPayNotify lets the backend mark the order paid before
        // the list reloads.
        PayTask.testPaymentNotifier = info -> Backend.server().aliPayNotify(info);
        int[] order = new int[1];
        OrderListActivity a = choosePayment("0.00", order);
        Orders.tap(payDialog(), "支付宝支付");
        Backend.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()) && rows(tab(a, 1)) == 0);
        assertEquals("2", status(order[0]));
    }

    /** A WeChat payment the payment server reports paid: WeChat returns to the app, and the list shows the order paid. */
    @Test
    public void aPaidWeChatPaymentRefreshesTheList() {
        WXAPIFactory.testPaid = true;
        // The request's prepayId is handed to payNotify, so the backend marks the matching order
        // paid.
        WXAPIFactory.testPaymentNotifier = req -> Backend.server().payNotify(req.prepayId);
        int[] order = new int[1];
        OrderListActivity a = choosePayment("0.00", order);
        Orders.tap(payDialog(), "微信支付");
        // The WeChat entry activity is started through the application, so the application's
        // started activities are checked rather than the list's.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Building the entry activity delivers the WeChat result, and the list then reloads page 1
        // without the paid order.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        Backend.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()) && rows(tab(a, 1)) == 0);
        assertEquals("2", status(order[0]));
    }
}
