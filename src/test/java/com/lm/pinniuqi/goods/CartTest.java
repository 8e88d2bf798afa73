/*
 * Drives the cart tab of MainActivity against the backend store with Robolectric: cart() seeds one
 * user's cart, opens the tab and waits for every row, and each test then ticks rows, changes
 * quantities or deletes while checking the total and the count on the checkout button. row()
 * climbs from a title to its list row, so buttons inside that row can be found. The test expects
 * the count on the button to follow ticked rows, not units. It also expects a refused quantity to
 * leave the store unchanged.
 */
package com.lm.pinniuqi.goods;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static com.lm.pinniuqi.goods.Data.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartTest {
    /**
     * Set by cart() so tests can look up each goods' cart row in the store by its id.
     */
    JsonObject user, shirt, cup;

    /** The cart tab of a user with 2 shirts (¥59.90, max 3), 1 cup (¥30.00) and one of each of the boxes 收纳盒1… (¥10.00). */
    View cart(int boxes) {
        // A fresh user per call keeps earlier tests' cart rows out of this cart.
        user = Data.user();
        shirt = Data.goods("{title:'条纹衬衫',max_buy:3}");
        cup = Data.goods("{title:'马克杯',price:'30.00'}");
        Data.inCart(user, shirt, 2);
        Data.inCart(user, cup, 1);
        for (int i = 1; i <= boxes; i++)
            Data.inCart(user, Data.goods("{title:'收纳盒" + i + "',price:'10.00'}"), 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = Data.cartTab(main, "马克杯");
        RecyclerView list = v.findViewById(R.id.recyclerView_car);
        // Each goods is a single cart row, so the list holds 2 + boxes rows: 8 when boxes is 6.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2 + boxes && Backend.text(list, "马克杯") != null);
        return v;
    }

    /**
     * The title must already be shown; the loop climbs to the direct child of the RecyclerView,
     * which is the whole row.
     */
    static View row(View cart, String title) {
        View v = Backend.text(cart, title);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void cartShowsItsRowsAndTheTotalOfTheSelection() {
        View v = cart(6);
        assertEquals("￥59.9", text(row(v, "条纹衬衫"), R.id.tv_price));
        assertEquals("2", text(row(v, "条纹衬衫"), R.id.et_size));
        // Nothing is ticked when the cart opens, so the total starts at zero.
        assertEquals("￥ 0", text(v, R.id.tv_heji));
        Data.tap(v.findViewById(R.id.checkbox));
        // With every row ticked the total is 2 × 59.90 + 30.00 + 6 × 10.00 = 209.80, and the
        // button counts 8 rows, not the 9 units.
        assertEquals("￥209.80", text(v, R.id.tv_heji));
        assertEquals("结算( 8 )", text(v, R.id.tv_jiesuan));
        Data.click(v, "马克杯");
        // Unticking the cup takes 30.00 off and one row off the count.
        assertEquals("￥179.80", text(v, R.id.tv_heji));
        assertEquals("结算( 7 )", text(v, R.id.tv_jiesuan));
        View last = row(v, "收纳盒6");
        // The last box row may be below the fold, so it is scrolled on screen before it is
        // clicked.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        assertTrue(last.getGlobalVisibleRect(new Rect()));
        Data.click(last, "收纳盒6");
        assertEquals("￥169.80", text(v, R.id.tv_heji));
        assertEquals("结算( 6 )", text(v, R.id.tv_jiesuan));
        RecyclerView guess = v.findViewById(R.id.recyclerView_xihuan);
        Backend.waitFor(() -> guess.getAdapter().getItemCount() > 0 && Backend.text(guess, "每日坚果礼盒") != null);
    }

    @Test
    public void changingAQuantityUpdatesTheCartAndTheTotal() {
        View v = cart(0);
        // Only the shirt is ticked, so the cup's quantity never enters the total in this test.
        Data.click(v, "条纹衬衫");
        Data.tap(row(v, "条纹衬衫").findViewById(R.id.iv_add));
        Backend.waitFor(() -> "3".equals(text(row(v, "条纹衬衫"), R.id.et_size)));
        // 3 × 59.90 = 179.70.
        assertEquals("￥179.70", text(v, R.id.tv_heji));
        assertEquals(3, Data.store().find("cart", "goods_id", shirt.get("id").getAsString()).get("num").getAsInt());
        // Two rows tapped before the first reply: each reply changes its own row.
        row(v, "条纹衬衫").findViewById(R.id.iv_jian).performClick();
        row(v, "马克杯").findViewById(R.id.iv_add).performClick();
        Backend.waitFor(() -> "2".equals(text(row(v, "条纹衬衫"), R.id.et_size)) && "2".equals(text(row(v, "马克杯"), R.id.et_size)));
        // The shirt goes back to 2 and the cup to 2, but only the shirt counts: 2 × 59.90 =
        // 119.80.
        assertEquals("￥119.80", text(v, R.id.tv_heji));
    }

    @Test
    public void aQuantityPastTheMaximumIsRefused() {
        View v = cart(0);
        Data.tap(row(v, "条纹衬衫").findViewById(R.id.iv_add));
        Backend.waitFor(() -> "3".equals(text(row(v, "条纹衬衫"), R.id.et_size)));
        Data.tap(row(v, "条纹衬衫").findViewById(R.id.iv_add));
        // max_buy is 3, so the fourth shirt is refused with this toast and neither the row nor the
        // store moves past 3.
        Backend.toast("该商品限购3件");
        assertEquals("3", text(row(v, "条纹衬衫"), R.id.et_size));
        assertEquals(3, Data.store().find("cart", "goods_id", shirt.get("id").getAsString()).get("num").getAsInt());
    }

    @Test
    public void deleteTheSelectedItems() {
        View v = cart(0);
        // Switches the tab into its manage mode, where the button deletes the ticked rows instead
        // of checking out.
        Data.tap(v.findViewById(R.id.tv_guanli));
        Data.click(v, "马克杯");
        assertEquals("删除( 1 )", text(v, R.id.tv_jiesuan));
        Data.tap(v.findViewById(R.id.tv_jiesuan));
        // The delete goes through a confirmation dialog, tapped on its own decor view.
        Data.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        RecyclerView list = v.findViewById(R.id.recyclerView_car);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1 && Backend.text(list, "马克杯") == null);
        assertNull(Data.store().find("cart", "goods_id", cup.get("id").getAsString()));
    }
}
