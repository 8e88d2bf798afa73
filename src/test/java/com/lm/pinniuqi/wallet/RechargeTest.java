/*
 * Tests wallet top-ups through WeChat and Alipay. `recharge` chooses a method row, types the
 * amount and confirms. Static fields on `WXAPIFactory` and `PayTask` decide whether a payment
 * counts as paid and what the server is told; `reset` clears them after each test. The balance
 * text is compared before and after to check what the server credited.
 */
package com.lm.pinniuqi.wallet;

import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.price.MyPriceActivity;
import com.lm.pinniuqi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.BackendServer;

import static com.lm.pinniuqi.wallet.WalletTest.balance;
import static com.lm.pinniuqi.wallet.WalletTest.tap;
import static com.lm.pinniuqi.wallet.WalletTest.toastIs;
import static com.lm.pinniuqi.wallet.WalletTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @After
    public void reset() {
        WXAPIFactory.testPaid = false;
        WXAPIFactory.testPaymentNotifier = null;
        PayTask.testPaid = false;
        PayTask.testPaymentNotifier = null;
    }

    private static void recharge(MyPriceActivity a, int method, String amount) {
        tap(a, method);
        ((EditText) a.findViewById(R.id.et_chongzhi_price)).setText(amount);
        tap(a, R.id.tv_sure);
    }

    @Test
    public void aPaidRechargeByWeChatOrAlipayRaisesTheBalance() {
        Backend.signIn("13800000001");
        BackendServer server = Backend.server();
        WXAPIFactory.testPaid = true;
        // The app's WeChat pay request carries a prepay id, and the notifier passes it to the
        // server as the paid order.
        WXAPIFactory.testPaymentNotifier = req -> server.payNotify(req.prepayId);
        PayTask.testPaid = true;
        PayTask.testPaymentNotifier = server::aliPayNotify;
        MyPriceActivity a = wallet();
        BigDecimal before = balance(a);
        recharge(a, R.id.ll_wx, "100");
        // The wallet starts its next activity only after the server answers, so the test polls for
        // the intent before reading it.
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The WeChat payment result reaches the app through `WXPayEntryActivity`, built here from
        // the intent the wallet started.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        toastIs("充值成功");
        // `compareTo` ignores scale. `equals` would treat a shown 100.00 and a computed 100 as
        // different.
        Backend.waitFor(() -> balance(a).compareTo(before.add(new BigDecimal("100"))) == 0);
        recharge(a, R.id.ll_zfb, "50.5");
        // The totals add up: 100 + 50.5 = 150.5 above the starting balance.
        Backend.waitFor(() -> balance(a).compareTo(before.add(new BigDecimal("150.5"))) == 0);
    }

    @Test
    public void anUnpaidRechargeLeavesTheBalance() {
        Backend.signIn("13800000001");
        MyPriceActivity a = wallet();
        BigDecimal before = balance(a);
        // No hooks are set, so `PayTask.testPaid` is false and the payment fails.
        recharge(a, R.id.ll_zfb, "30");
        toastIs("支付失败");
        // Read from a freshly opened wallet, so the value comes from the server rather than the
        // screen that showed the failure.
        assertEquals(before, balance(wallet()));
    }
}
