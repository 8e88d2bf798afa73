package com.lm.pinniuqi.goods;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.GoodsBean;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.home.PaySuccessActivity;
import com.lm.pinniuqi.ui.home.UserYHQActivity;
import com.lm.pinniuqi.ui.home.good.SubOrderActivity;
import com.lm.pinniuqi.ui.mine.address.AddressListActivity;
import com.lm.pinniuqi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import health.lm.com.component_base.pay.PayMessBean;

import static com.lm.pinniuqi.goods.Data.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    JsonObject user;

    @After
    public void resetPayStandIns() {
        WXAPIFactory.testPaid = false;
        WXAPIFactory.testPaymentNotifier = null;
        PayTask.testPaid = false;
        PayTask.testPaymentNotifier = null;
    }

    /** The confirm-order screen for num of the goods bought now, as GoodDetailsActivity opens it. */
    SubOrderActivity confirm(JsonObject g, int num) {
        // A one-item buy-now list; the cart path in checkOutTheSelectedCartItems instead opens the
        // screen with from set to "2".
        ArrayList<GoodsBean> list = new ArrayList<>();
        list.add(new GoodsBean(g.get("id").getAsString(), String.valueOf(num), ""));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SubOrderActivity.class)
                .putExtra("listgood", list).putExtra("type", g.get("type").getAsString()).putExtra("from", "1");
        return shown(Robolectric.buildActivity(SubOrderActivity.class, i).setup().get());
    }

    static SubOrderActivity shown(SubOrderActivity a) {
        RecyclerView goods = a.findViewById(R.id.recyclerView);
        // The screen is usable only once its quote has filled the goods list.
        Backend.waitFor(() -> goods.getAdapter().getItemCount() > 0);
        return a;
    }

    /** A buyer with this balance, ¥60 创世 money and a default address, buying 1 of a ¥45.00 goods. */
    SubOrderActivity simpleOrder(String money) {
        user = Data.user();
        Data.buyer(user, money, "60.00");
        return confirm(Data.goods("{price:'45.00'}"), 1);
    }

    /** Checkout of one 500-point goods for a buyer with 20.00 balance and an address. */
    SubOrderActivity pointsOrder() {
        user = Data.user();
        Data.buyer(user, "20.00", "0.00");
        Data.address(user, "李雷", 0);
        return confirm(Data.goods("{type:5,title:'积分抱枕',price:'500',max_buy:1}"), 1);
    }

    /**
     * Waits for the payment to open PaySuccessActivity, then reads the order row by the order
     * number passed to it.
     */
    static JsonObject order(SubOrderActivity a) {
        return Data.store().find("orders", "order_sn", paySuccess(a).getOrder_sn());
    }

    /** The PaySuccessActivity the screen opened, once opened; returns its PayMessBean. */
    static PayMessBean paySuccess(SubOrderActivity a) {
        // Holds the matching intent between polls of the wait.
        AtomicReference<Intent> next = new AtomicReference<>();
        Backend.waitFor(() -> {
            // Drains every queued start, keeping the last PaySuccessActivity one, because pay-flow
            // screens such as WXPayEntryActivity may be queued around it.
            for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(PaySuccessActivity.class.getName())) next.set(i);
            }
            return next.get() != null;
        });
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, next.get()).setup().get();
        PayMessBean bean = (PayMessBean) next.get().getSerializableExtra("bean");
        // Also checks that the success screen shows the same order number it was handed.
        assertEquals("订单号：" + bean.getOrder_sn(), text(done.getWindow().getDecorView(), R.id.tv_order_sn));
        return bean;
    }

    /**
     * Keeps the last of the user's orders in the table's order, or null when the user has none;
     * used where a failed payment opens no success screen to name the order.
     */
    static JsonObject lastOrder(JsonObject u) {
        JsonObject last = null;
        for (com.google.gson.JsonElement e : Data.store().table("orders")) {
            if (e.getAsJsonObject().get("user_id").equals(u.get("id"))) last = e.getAsJsonObject();
        }
        return last;
    }

    @Test
    public void checkOutTheSelectedCartItems() {
        user = Data.user();
        Data.buyer(user, "200.00", "0.00");
        JsonObject shirt = Data.goods("{title:'条纹衬衫'}"), cup = Data.goods("{title:'马克杯',price:'30.00'}");
        Data.inCart(user, shirt, 2);
        Data.inCart(user, cup, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View cart = Data.cartTab(main, "条纹衬衫");
        Data.click(cart, "条纹衬衫");
        Data.tap(cart.findViewById(R.id.tv_jiesuan));
        // The checkout screen among those started (a reply left over from an earlier test may start another).
        Intent next;
        // Skips started activities until the checkout screen, then checks that it came from the
        // cart.
        do next = shadowOf(main).getNextStartedActivity(); while (!next.getComponent().getClassName().equals(SubOrderActivity.class.getName()));
        assertEquals("2", next.getStringExtra("from"));
        SubOrderActivity a = shown(Robolectric.buildActivity(SubOrderActivity.class, next).setup().get());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Only the shirt was ticked: 2 × 59.90 = 119.80, in one goods row.
        assertEquals("￥119.80", text(a.getWindow().getDecorView(), R.id.tv_xiaoji));
        Data.tap(a.findViewById(R.id.ll_yue));
        Data.tap(a.findViewById(R.id.tv_pay));
        // Status "2" is what a paid order holds in these tests; unpaid ones stay at "0".
        assertEquals("2", order(a).get("status").getAsString());
        assertNull(Data.store().find("cart", "goods_id", shirt.get("id").getAsString()));
        // Checkout removes only the bought goods from the cart; the unticked cup's row stays.
        assertEquals(cup.get("id"), Data.store().find("cart", "goods_id", cup.get("id").getAsString()).get("goods_id"));
    }

    @Test
    public void confirmWithAnotherAddressACouponAndANoteThenPayByBalance() {
        user = Data.user();
        Data.buyer(user, "100.00", "0.00");
        JsonObject other = Data.address(user, "李雷", 0);
        // Two coupons: one whose 80.00 threshold the 90.00 order passes and one whose 500.00
        // threshold it does not.
        Data.row("user_coupons", "{user_id:" + user.get("id") + ",title:'满80减10',amount:'10.00',full:'80.00',cate_id:0,cate_use_text:'全场通用',expire_time:'2099-12-31',used:0,order_id:0}");
        Data.row("user_coupons", "{user_id:" + user.get("id") + ",title:'满500减50',amount:'50.00',full:'500.00',cate_id:0,cate_use_text:'全场通用',expire_time:'2099-12-31',used:0,order_id:0}");
        SubOrderActivity a = confirm(Data.goods("{price:'45.00'}"), 2);
        View v = a.getWindow().getDecorView();
        // The default address shows all_address followed by house_number.
        assertEquals("上海市王芳路1号 3楼", text(v, R.id.tv_address));
        assertEquals("￥90.00", text(v, R.id.tv_xiaoji));
        assertEquals("￥8.0", text(v, R.id.tv_yunfei));
        // 2 × 45.00 + 8.0 freight = 98.00 to pay.
        assertEquals("￥98.00", text(v, R.id.tv_daizhifu));

        pickLiLei(a);

        Data.tap(a.findViewById(R.id.ll_yhq));
        ShadowActivity.IntentForResult yhq = shadowOf(a).getNextStartedActivityForResult();
        UserYHQActivity coupons = Robolectric.buildActivity(UserYHQActivity.class, yhq.intent).setup().get();
        RecyclerView rv = coupons.findViewById(R.id.recyclerView);
        // Only the reachable coupon is offered, so the list holds a single row.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1 && Backend.text(rv, "满80减10") != null);
        Data.click(rv, "满80减10");
        // Hands the coupon screen's result back as the system would, since Robolectric does not
        // route it.
        shadowOf(a).receiveResult(yhq.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // 98.00 − 10.00 = 88.00; the subtotal and freight stay as they were.
        Backend.waitFor(() -> "￥88.00".equals(text(v, R.id.tv_daizhifu)));
        assertEquals("￥90.00", text(v, R.id.tv_xiaoji));
        assertEquals("￥10.00", text(v, R.id.tv_youhui_price));
        assertEquals("￥8.0", text(v, R.id.tv_yunfei));

        ((android.widget.EditText) a.findViewById(R.id.et_content)).setText("放门口");
        Data.tap(a.findViewById(R.id.ll_yue));
        Data.tap(a.findViewById(R.id.tv_pay));
        JsonObject o = order(a);
        assertEquals("放门口", o.get("msg").getAsString());
        assertEquals(other.get("id"), o.get("address_id"));
        assertEquals("88.00", o.get("xj").getAsString());
        assertEquals("余额支付", o.get("pay_text").getAsString());
        // 100.00 − 88.00 = 12.00 left on the balance.
        assertEquals("12.00", Data.wallet(user).get("money").getAsString());
    }

    @Test
    public void weChatAnswersUnpaidUntilATestPaysThenPaySuccessOpens() {
        // With no balance method ticked, the pay tap goes to WeChat here.
        SubOrderActivity a = simpleOrder("0.00");
        Data.tap(a.findViewById(R.id.tv_pay));
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("0", lastOrder(user).get("status").getAsString());

        WXAPIFactory.testPaid = true;
        WXAPIFactory.testPaymentNotifier = req -> Data.server().payNotify(req.prepayId);
        // AntiShake takes one tap a second, so the second pay tap must wait past it.
        Data.later();
        Data.tap(a.findViewById(R.id.tv_pay));
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        JsonObject o = order(a);
        assertEquals("2", o.get("status").getAsString());
        assertEquals("微信支付", o.get("pay_text").getAsString());
    }

    @Test
    public void alipayAnswersUnpaidUntilATestPaysThenPaySuccessOpens() {
        SubOrderActivity a = simpleOrder("0.00");
        Data.tap(a.findViewById(R.id.ll_zfb));
        Data.tap(a.findViewById(R.id.tv_pay));
        Backend.toast("支付失败");
        assertEquals("0", lastOrder(user).get("status").getAsString());

        PayTask.testPaid = true;
        PayTask.testPaymentNotifier = info -> Data.server().aliPayNotify(info);
        Data.later();
        Data.tap(a.findViewById(R.id.tv_pay));
        JsonObject o = order(a);
        assertEquals("2", o.get("status").getAsString());
        assertEquals("支付宝支付", o.get("pay_text").getAsString());
    }

    @Test
    public void anUnaffordableBalanceIsRefusedThenTheChuangShiWalletPays() {
        SubOrderActivity a = simpleOrder("10.00");
        assertEquals("创世金", text(a.getWindow().getDecorView(), R.id.tv_chuanshi_title));
        Data.tap(a.findViewById(R.id.ll_yue));
        Data.tap(a.findViewById(R.id.tv_pay));
        // A 10.00 balance cannot cover the 53.00 due, so the order stays unpaid and the balance
        // untouched.
        Backend.toast("余额不足");
        assertEquals("0", lastOrder(user).get("status").getAsString());
        assertEquals("10.00", Data.wallet(user).get("money").getAsString());

        Data.later();
        Data.tap(a.findViewById(R.id.ll_chuangshi));
        Data.tap(a.findViewById(R.id.tv_pay));
        assertEquals("2", order(a).get("status").getAsString());
        // The 创世 wallet pays 53.00 from 60.00, leaving 7.00.
        assertEquals("7.00", Data.wallet(user).get("cs_money").getAsString());
    }

    @Test
    public void pointsGoodsPayPointsWithTheFreightByBalance() {
        SubOrderActivity a = pointsOrder();
        View v = a.getWindow().getDecorView();
        assertEquals("500积分", text(v, R.id.tv_xiaoji));
        // The goods is priced in points and the 8.0 freight is added in money.
        assertEquals("500积分 +8.0元", text(v, R.id.tv_daizhifu));
        Data.tap(a.findViewById(R.id.ll_yue));
        // The re-quote after an address change keeps the ticked 余额.
        pickLiLei(a);
        Data.tap(a.findViewById(R.id.tv_pay));
        assertEquals("积分支付", order(a).get("pay_text").getAsString());
        assertEquals(500, Data.wallet(user).get("score").getAsInt());
        // 1000 − 500 = 500 points, and the 8.00 freight comes off the 20.00 balance, leaving
        // 12.00.
        assertEquals("12.00", Data.wallet(user).get("money").getAsString());
    }

    /** A re-quote without freight (the shop drops its freight) pays the points alone, though 余额 was ticked for the freight. */
    @Test
    public void pointsGoodsWhoseFreightFallsAwayPayPointsOnly() {
        SubOrderActivity a = pointsOrder();
        Data.tap(a.findViewById(R.id.ll_yue));
        // The freight comes from this checkout object at the store's root, which every test
        // shares, so it is put back in the finally block.
        JsonObject checkout = Data.store().root.getAsJsonObject("checkout");
        checkout.addProperty("freight", "0.00");
        try {
            pickLiLei(a);
            // With zero freight the amount due is points only.
            Backend.waitFor(() -> "500积分".equals(text(a.getWindow().getDecorView(), R.id.tv_daizhifu)));
            Data.tap(a.findViewById(R.id.tv_pay));
            assertEquals("积分支付", order(a).get("pay_text").getAsString());
        } finally {
            checkout.addProperty("freight", "8.00");
        }
        // No freight was due, so the ticked balance stays at 20.00.
        assertEquals("20.00", Data.wallet(user).get("money").getAsString());
    }

    /** 收货地址: the address list opened for a result, 李雷's address tapped, its answer back in the order. */
    private static void pickLiLei(SubOrderActivity a) {
        Data.tap(a.findViewById(R.id.ll_address));
        // The address screen is started for a result, which the test must fetch and deliver
        // itself.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        Backend.waitFor(() -> Backend.text(list.getWindow().getDecorView(), "李雷") != null);
        Data.click(list.getWindow().getDecorView(), "李雷");
        // Returns the address list's result to the order screen, which then re-quotes with the new
        // address.
        shadowOf(a).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Backend.waitFor(() -> "上海市李雷路1号 3楼".equals(text(a.getWindow().getDecorView(), R.id.tv_address)));
    }
}
