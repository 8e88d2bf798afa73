package com.lm.pinniuqi.goods;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** Test data for the goods, cart and checkout tests: each test makes its own user and goods in the backend stand-in. */
final class Data {
    static BackendServer server() {
        return Backend.server();
    }

    static Store store() {
        return server().store();
    }

    /** A new registered user, signed in on a fresh install. */
    static JsonObject user() {
        synchronized (store()) {
            int i = 1;
            while (store().user("1377700" + String.format("%04d", i)) != null) i++;
            return Backend.newUser("1377700" + String.format("%04d", i));
        }
    }

    /** A goods row on sale: the fields given in json over plain defaults (type 1, ¥59.90, no specs). */
    static JsonObject goods(String json) {
        JsonObject g = JsonParser.parseString("{type:1,title:'纯棉T恤',label:'',price:'59.90',hx_price:'89.00',zj_price:'0.00',cate_id:1,"
                + "thumb:'/files/placeholder/g.png',images:['/files/placeholder/g1.png','/files/placeholder/g2.png'],video:'',"
                + "content:'<p>详情<img src=\"/files/placeholder/d.png\"></p>',guarantee:'正品保障',param:[],sales:12,stock:100,"
                + "min_buy:1,max_buy:0,recommend:0,spec:[],spec_option:[],group_user_num:'',group_detail:'',total_num:0,join_num:0,status:1}").getAsJsonObject();
        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> g.add(e.getKey(), e.getValue()));
        synchronized (store()) {
            return store().insert("goods", g);
        }
    }

    /** Spec fields for goods with one spec group 颜色 (红 ¥59.90, 蓝 ¥69.90). */
    static final String COLOURS = "spec:[{title:'颜色',item:[{spec_item_id:'11',spec_item_title:'红色'},{spec_item_id:'12',spec_item_title:'蓝色'}]}],"
            + "spec_option:[{sku_id:'101',spec_item_id:'11',spec_item_title:'红色',price:'59.90',thumb:'/files/placeholder/r.png',stock:50},"
            + "{sku_id:'102',spec_item_id:'12',spec_item_title:'蓝色',price:'69.90',thumb:'/files/placeholder/b.png',stock:50}]";

    /** A wallet with this balance and 创世 money, and a default address, for the user. */
    static void buyer(JsonObject u, String money, String csMoney) {
        row("wallets", "{user_id:" + u.get("id") + ",money:'" + money + "',score:1000,bonus:'0.00',cs_money:'" + csMoney + "',packet:'0.00',achievement:'0.00'}");
        address(u, "王芳", 1);
    }

    static JsonObject address(JsonObject u, String name, int def) {
        return row("addresses", "{user_id:" + u.get("id") + ",name:'" + name + "',mobile:'13911112222',address:'" + name + "小区',all_address:'上海市" + name + "路1号',"
                + "house_number:'3楼',location:'121.47,31.23',is_def:" + def + "}");
    }

    /** A cart row of num of the goods for the user. */
    static JsonObject inCart(JsonObject u, JsonObject goods, int num) {
        return row("cart", "{user_id:" + u.get("id") + ",goods_id:" + goods.get("id") + ",sku:'',num:" + num + "}");
    }

    static JsonObject wallet(JsonObject u) {
        return store().find("wallets", "user_id", u.get("id").getAsString());
    }

    static JsonObject row(String table, String json) {
        synchronized (store()) {
            return store().insert(table, JsonParser.parseString(json).getAsJsonObject());
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view showing this text, or its nearest clickable parent (a list row). */
    static void click(View root, String text) {
        View v = Backend.text(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    /** A second later (AntiShake takes one tap a second, by the wall clock). */
    static void later() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view, then lets the screen settle (a layout pass, ButterKnife's one-tap-per-frame guard). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Taps main's cart tab and returns its view once the row with this title shows and every fetch is answered: the tab
     * fetches the cart on start, on resume and on being shown, and a later reply would untick the rows again.
     */
    static View cartTab(MainActivity main, String title) {
        tap(main.findViewById(R.id.rb_tab_3));
        View cart = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_tab_3)).getView();
        Backend.waitFor(() -> Backend.text(cart, title) != null);
        Backend.answered();
        return cart;
    }

    static PopupWindow popupWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private Data() {
    }
}
