/*
 * Checks buying from the goods detail screen. The tests cover adding to the cart through the spec
 * popup within a minimum and maximum quantity, buying now into SubOrderActivity, and redeeming a
 * points coupon with enough and with too few points. Goods and users come from Data, and
 * GoodDetailsTest.open shows the detail screen for a goods row. specPopup taps a button, waits for
 * the popup window and returns its content. cartRow searches the server's cart table for the user
 * and goods pair.
 */
package com.lm.pinniuqi.goods;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.lm.pinniuqi.ui.home.good.SubOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lm.pinniuqi.goods.Data.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    static View specPopup(GoodDetailsActivity a, int button) {
        a.findViewById(button).performClick();
        Backend.waitFor(() -> Data.popupWindow() != null && Data.popupWindow().isShowing());
        return Backend.popup();
    }

    static JsonObject cartRow(JsonObject u, JsonObject g) {
        // The cart table is walked under the store's lock, the same lock Fix.row takes when
        // inserting.
        synchronized (Data.store()) {
            for (JsonElement e : Data.store().table("cart")) {
                JsonObject c = e.getAsJsonObject();
                // JsonElement.equals compares values, so ids match even across different element
                // instances.
                if (c.get("user_id").equals(u.get("id")) && c.get("goods_id").equals(g.get("id"))) return c;
            }
        }
        return null;
    }

    @Test
    public void addToCartWithSpecAndQuantityWithinMinAndMax() {
        JsonObject u = Data.user();
        JsonObject g = Data.goods("{min_buy:2,max_buy:3," + Data.COLOURS + "}");
        GoodDetailsActivity a = GoodDetailsTest.open(g);
        View pop = specPopup(a, R.id.tv_add_car);
        // min_buy 2 makes 2 both the start and the floor, so the minus tap leaves 2, and three
        // plus taps from 2 stop at max_buy 3.
        assertEquals("2", text(pop, R.id.et_size));
        pop.findViewById(R.id.iv_jian).performClick();
        assertEquals("2", text(pop, R.id.et_size));
        for (int i = 0; i < 3; i++) pop.findViewById(R.id.iv_add).performClick();
        assertEquals("3", text(pop, R.id.et_size));
        Backend.waitFor(() -> Backend.text(pop, "蓝色") != null);
        Data.click(pop, "蓝色");
        // Picking 蓝色 shows that spec's price in tv_title.
        assertEquals("￥69.90", text(pop, R.id.tv_title));
        pop.findViewById(R.id.tv_sure).performClick();
        Backend.toast("添加成功");
        // The cart row keeps the chosen spec's sku and the capped quantity of 3.
        assertEquals("102", cartRow(u, g).get("sku").getAsString());
        assertEquals(3, cartRow(u, g).get("num").getAsInt());
    }

    @Test
    public void buyNowOpensTheConfirmOrderScreenWithTheChosenSpecAndQuantity() {
        JsonObject u = Data.user();
        Data.buyer(u, "0.00", "0.00");
        JsonObject g = Data.goods("{title:'条纹衬衫'," + Data.COLOURS + "}");
        GoodDetailsActivity a = GoodDetailsTest.open(g);
        View pop = specPopup(a, R.id.tv_buy);
        Backend.waitFor(() -> Backend.text(pop, "蓝色") != null);
        Data.click(pop, "蓝色");
        // One plus tap from the starting 1 gives 2; tapping sure then finishes the detail screen.
        Data.tap(pop.findViewById(R.id.iv_add));
        Data.tap(pop.findViewById(R.id.tv_sure));
        Backend.waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubOrderActivity.class.getName(), next.getComponent().getClassName());
        SubOrderActivity sub = Robolectric.buildActivity(SubOrderActivity.class, next).setup().get();
        View v = sub.getWindow().getDecorView();
        Backend.waitFor(() -> Backend.text(v, "条纹衬衫") != null);
        assertEquals("蓝色", text(v, R.id.tv_fenlei));
        assertEquals("x2", text(v, R.id.tv_size));
        // The subtotal is 2 × 69.90 = 139.80, and the amount due matches it because nothing is
        // deducted.
        assertEquals("￥139.80", text(v, R.id.tv_xiaoji));
        assertEquals("￥139.80", text(v, R.id.tv_daizhifu));
    }

    @Test
    public void redeemAPointsCoupon() {
        JsonObject u = Data.user();
        Data.buyer(u, "0.00", "0.00");
        // type 6 makes this a points item: price 200 shows as points, and hx_price and coupon_full
        // become the coupon's amount and threshold.
        JsonObject g = Data.goods("{type:6,title:'满50减5优惠券',price:'200',hx_price:'5.00',coupon_full:'50.00'}");
        GoodDetailsActivity a = GoodDetailsTest.open(g);
        assertEquals("200积分", text(a.getWindow().getDecorView(), R.id.tv_price));
        Data.tap(a.findViewById(R.id.tv_buy1));
        Backend.toast("兑换成功");
        assertTrue(a.isFinishing());
        // The score reads 800 after the 200-point redemption.
        assertEquals(800, Data.wallet(u).get("score").getAsInt());
        JsonObject c = Data.store().find("user_coupons", "user_id", u.get("id").getAsString());
        assertEquals("5.00", c.get("amount").getAsString());
        assertEquals("50.00", c.get("full").getAsString());
    }

    @Test
    public void redeemingWithTooFewPointsIsRefused() {
        JsonObject u = Data.user();
        // This user skips Data.buyer, unlike the successful redemption above.
        JsonObject g = Data.goods("{type:6,title:'满50减5优惠券',price:'200',hx_price:'5.00'}");
        GoodDetailsActivity a = GoodDetailsTest.open(g);
        Data.tap(a.findViewById(R.id.tv_buy1));
        Backend.toast("积分不足");
        // A refused redemption creates no coupon for the user.
        assertNull(Data.store().find("user_coupons", "user_id", u.get("id").getAsString()));
    }
}
