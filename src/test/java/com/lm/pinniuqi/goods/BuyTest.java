package com.lm.pinniuqi.goods;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lm.pinniuqi.goods.Data.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    static View specPopup(GoodDetailsActivity a, int button) {
        a.findViewById(button).performClick();
        Backend.waitFor(() -> Data.popupWindow() != null && Data.popupWindow().isShowing());
        return Data.popup();
    }

    static JsonObject cartRow(JsonObject u, JsonObject g) {
        synchronized (Data.store()) {
            for (JsonElement e : Data.store().table("cart")) {
                JsonObject c = e.getAsJsonObject();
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
        assertEquals("2", text(pop, R.id.et_size));
        pop.findViewById(R.id.iv_jian).performClick();
        assertEquals("2", text(pop, R.id.et_size));
        for (int i = 0; i < 3; i++) pop.findViewById(R.id.iv_add).performClick();
        assertEquals("3", text(pop, R.id.et_size));
        Backend.waitFor(() -> Data.find(pop, "蓝色") != null);
        Data.click(pop, "蓝色");
        assertEquals("￥69.90", text(pop, R.id.tv_title));
        pop.findViewById(R.id.tv_sure).performClick();
        Backend.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("102", cartRow(u, g).get("sku").getAsString());
        assertEquals(3, cartRow(u, g).get("num").getAsInt());
    }

    @Test
    public void addingPastTheMaximumIsRefused() {
        JsonObject u = Data.user();
        JsonObject g = Data.goods("{max_buy:1}");
        Data.row("cart", "{user_id:" + u.get("id") + ",goods_id:" + g.get("id") + ",sku:'',num:1}");
        GoodDetailsActivity a = GoodDetailsTest.open(g);
        specPopup(a, R.id.tv_add_car).findViewById(R.id.tv_sure).performClick();
        Backend.waitFor(() -> "该商品限购1件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cartRow(u, g).get("num").getAsInt());
    }
}
