package com.lm.pinniuqi.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static backend.Api.obj;

/** Test fixture: a fresh signed-in user per test and orders for it, put straight into the backend stand-in's store. */
final class Orders {
    private static int serial;

    /** A new user, signed in; returns its id. */
    static int newUser() {
        return Backend.newUser("1370000" + String.format("%04d", ++serial)).get("id").getAsInt();
    }

    /** An order of the user in this status with one item per title (unit price 50.00, 1 piece); returns its id. */
    static int add(int userId, String status, String... titles) {
        Store s = Backend.server().store();
        synchronized (s) {
            boolean shipped = "345".contains(status), paid = !"06".contains(status);
            JsonArray trace = new JsonArray();
            if (shipped) trace.add(obj("time", "2024-05-02 09:00:00", "context", "商家已发货，快件已揽收"));
            String xj = (50 * titles.length) + ".00";
            JsonObject o = s.insert("orders", obj("user_id", userId, "order_sn", "T" + System.nanoTime(), "type", "1", "from", "1",
                    "status", status, "goods_price", xj, "freight", "0.00", "coupon_id", 0, "coupon_amount", "0.00", "xj", xj, "score", 0,
                    "msg", "", "address_id", 0, "send_name", "测试", "send_mobile", "13700000000", "send_address", "测试路1号",
                    "pay_type", paid ? "3" : "", "pay_text", paid ? "余额支付" : "", "pay_time", paid ? "2024-05-01 10:01:00" : "",
                    "cr_time", "2024-05-01 10:00:00", "cancel_reason", "", "receive_time", "",
                    "express_company", shipped ? "顺丰速运" : "", "express_sn", shipped ? "SF" + userId : "", "express_trace", trace));
            for (String t : titles)
                s.insert("order_items", obj("order_id", o.get("id"), "goods_id", 0, "sku_id", "", "cate_id", 1, "goods_title", t,
                        "sku_title", "", "images", "", "price", "50.00", "num", 1, "xj", "50.00", "is_comment", 0, "after_status", 0));
            return o.get("id").getAsInt();
        }
    }

    static JsonObject row(String table, int id) {
        return find(table, "id", id);
    }

    /** A copy of the first stored row whose key has this value, or null. */
    static JsonObject find(String table, String key, Object value) {
        Store s = Backend.server().store();
        synchronized (s) {
            JsonObject o = s.find(table, key, "" + value);
            return o == null ? null : o.deepCopy();
        }
    }

    /** Sets a field of a stored row, as the shop's staff or another screen would have changed it. */
    static void set(String table, int id, String key, Object value) {
        Store s = Backend.server().store();
        synchronized (s) {
            s.byId(table, id).add(key, obj("v", value).get("v"));
        }
    }

    /** An after-sale request (仅退款 of the whole item) in this status for the order's first item; the item shows that status. */
    static void afterSale(int userId, int order, int status) {
        Store s = Backend.server().store();
        synchronized (s) {
            s.insert("after_sales", obj("user_id", userId, "order_id", order, "order_item_id", item(order), "after_type", 1, "reason", "商品质量问题",
                    "refund_fee", "50.00", "img", new JsonArray(), "explain", "", "status", status, "cr_time", "2024-05-03 10:00:00"));
            s.byId("order_items", item(order)).addProperty("after_status", status);
        }
    }

    /** The id of the order's first item. */
    static int item(int order) {
        Store s = Backend.server().store();
        synchronized (s) {
            return s.find("order_items", "order_id", "" + order).get("id").getAsInt();
        }
    }

    /** The texts of the visible TextViews under the view. */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /** Lays out a view that is not in an activity's window (a popup's content), as showing it would. */
    static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    /** Taps the visible text (its nearest clickable view); fails if there is none. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private Orders() {
    }
}
