// Stand-in for the app's backend server: orders and after-sale.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static backend.Api.fail;
import static backend.Api.now;
import static backend.Api.obj;

final class OrderHandlers {
    static final String[] STATUS = {"待付款", "待成团", "待发货", "待收货", "待评价", "已完成", "已取消"};
    static final String[] STATUS_DETAIL = {"请尽快完成支付，超时订单将自动取消", "等待好友参团", "商家正在备货，请耐心等待",
            "商品已发出，请注意查收", "交易成功，快去评价吧", "交易已完成，感谢您的购买", "订单已取消"};
    static final String[] AFTER = {"", "售后审核中", "售后完成", "售后已拒绝"};

    private OrderHandlers() {}

    static void register(Map<String, Api.Handler> h) {
        h.put("Order/1009", OrderHandlers::list);
        h.put("Order/1010", OrderHandlers::details);
        h.put("Order/1011", OrderHandlers::cancel);
        h.put("Order/1012", OrderHandlers::receive);
        h.put("Order/1013", OrderHandlers::tracking);
        h.put("Order/1014", OrderHandlers::review);
        h.put("Order/1015", OrderHandlers::afterApply);
        h.put("Order/1016", OrderHandlers::afterList);
        h.put("Order/1017", OrderHandlers::afterDelete);
        h.put("Order/1019", OrderHandlers::payList);
        h.put("Order/1020", OrderHandlers::afterCancel);
        h.put("Utils/1005", OrderHandlers::reasons);
        h.put("Utils/1006", OrderHandlers::afterTypes);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static int st(JsonObject o) {
        return o.get("status").getAsInt();
    }

    private static JsonObject order(Api.Req r) {
        JsonObject o = r.store.find("orders", "id", r.need("order_id", "订单不存在"));
        if (o == null || o.get("user_id").getAsInt() != r.user().get("id").getAsInt()) throw fail("订单不存在");
        return o;
    }

    private static List<JsonObject> rows(Api.Req r, String table, String key, int value) {
        List<JsonObject> l = r.store.rows(table, key, value);
        l.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return l;
    }

    private static List<JsonObject> items(Api.Req r, JsonObject o) {
        List<JsonObject> l = rows(r, "order_items", "order_id", o.get("id").getAsInt());
        l.sort((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt());
        return l;
    }

    private static JsonObject good(JsonObject i, String... keys) {
        JsonObject g = new JsonObject();
        for (String k : keys) g.add(k, i.get(k));
        return g;
    }

    /** OrderListBean: data[id, status, status_text, type, xj, order_sn, goods[images, goods_title, sku_title, num, price]]. */
    static JsonElement list(Api.Req r) {
        String type = r.s("type");
        if (!type.matches("999|[1-4]")) throw fail("订单类型错误");
        int t = Integer.parseInt(type);
        JsonArray all = new JsonArray();
        for (JsonObject o : rows(r, "orders", "user_id", r.user().get("id").getAsInt())) {
            int s = st(o);
            if (!(t == 999 || (t == 1 && s == 0) || (t == 2 && (s == 1 || s == 2)) || (t == 3 && s == 3) || (t == 4 && s == 4))) continue;
            JsonArray goods = new JsonArray();
            for (JsonObject i : items(r, o)) goods.add(good(i, "images", "goods_title", "sku_title", "num", "price"));
            all.add(obj("id", o.get("id"), "status", o.get("status"), "status_text", STATUS[st(o)], "type", o.get("type"),
                    "xj", o.get("xj"), "order_sn", o.get("order_sn"), "goods", goods));
        }
        return obj("data", r.page(all));
    }

    /** OrderDetailsBean. */
    static JsonElement details(Api.Req r) {
        JsonObject o = order(r), d = new JsonObject();
        for (String k : new String[]{"id", "status", "type", "goods_price", "xj", "pay_text", "send_name", "send_mobile", "send_address",
                "freight", "order_sn", "express_sn", "express_company", "cr_time", "pay_time"}) d.add(k, o.get(k));
        d.addProperty("status_text", STATUS[st(o)]);
        d.addProperty("status_text_detail", st(o) == 6 ? STATUS_DETAIL[6] + "：" + o.get("cancel_reason").getAsString() : STATUS_DETAIL[st(o)]);
        JsonArray goods = new JsonArray();
        for (JsonObject i : items(r, o)) {
            JsonObject g = good(i, "goods_title", "sku_title", "images", "num", "xj", "price", "is_comment", "after_status");
            g.add("order_item_id", i.get("id"));
            g.addProperty("after", st(o) >= 1 && st(o) <= 5);
            g.addProperty("after_status_text", AFTER[i.get("after_status").getAsInt()]);
            goods.add(g);
        }
        d.add("goods", goods);
        return d;
    }

    static JsonElement cancel(Api.Req r) {
        JsonObject o = order(r);
        if (st(o) != 0) throw fail("只有待付款的订单可以取消");
        o.addProperty("cancel_reason", r.need("reason", "请选择取消原因"));
        o.addProperty("status", "6");
        return null;
    }

    static JsonElement receive(Api.Req r) {
        JsonObject o = order(r);
        if (st(o) != 3) throw fail("只有待收货的订单可以确认收货");
        o.addProperty("status", "4");
        o.addProperty("receive_time", now());
        JsonArray trace = new JsonArray();
        trace.add(obj("time", now(), "context", "快件已签收"));
        trace.addAll(o.getAsJsonArray("express_trace"));
        o.add("express_trace", trace);
        return null;
    }

    /** WuLiuListBean: express_company, express_sn, data[time, context]. */
    static JsonElement tracking(Api.Req r) {
        JsonObject o = order(r);
        if (st(o) < 3 || st(o) > 5) throw fail("订单尚未发货");
        return obj("express_company", o.get("express_company"), "express_sn", o.get("express_sn"), "data", o.get("express_trace"));
    }

    private static JsonObject item(Api.Req r, JsonObject o) {
        JsonObject i = r.store.find("order_items", "id", r.need("order_item_id", "商品不存在"));
        if (i == null || i.get("order_id").getAsInt() != o.get("id").getAsInt()) throw fail("商品不存在");
        return i;
    }

    static JsonElement review(Api.Req r) {
        JsonObject o = order(r), i = item(r, o);
        if (st(o) != 4 || i.get("is_comment").getAsInt() != 0) throw fail("该商品不能评价");
        int star = Math.round(Float.parseFloat(r.s("star").isEmpty() ? "0" : r.s("star")));
        if (star < 1 || star > 5) throw fail("请选择评分");
        String content = r.need("comment", "请输入评价内容");
        JsonArray img = r.data.has("img") ? r.data.getAsJsonArray("img") : new JsonArray();
        if (img.size() > 3) throw fail("最多上传3张图片");
        r.store.insert("goods_comments", obj("goods_id", i.get("goods_id"), "user_id", o.get("user_id"), "order_item_id", i.get("id"),
                "content", content, "star", star, "imgs", img, "time", now(), "status", 0));
        i.addProperty("is_comment", 1);
        boolean all = true;
        for (JsonObject x : items(r, o)) all &= x.get("is_comment").getAsInt() == 1;
        if (all) o.addProperty("status", "5");
        return null;
    }

    static JsonElement afterApply(Api.Req r) {
        JsonObject o = order(r), i = item(r, o);
        if (st(o) < 1 || st(o) > 5) throw fail("该订单不能申请售后");
        if (i.get("after_status").getAsInt() != 0) throw fail("该商品已申请售后");
        int type = Integer.parseInt(r.s("after_type").isEmpty() ? "0" : r.s("after_type"));
        if (r.store.find("after_types", "type", String.valueOf(type)) == null) throw fail("请选择售后类型");
        String reason = r.need("reason", "请选择原因"), fee = "0.00";
        if (type != 3) {
            BigDecimal v = new BigDecimal(r.need("refund_fee", "请输入退款金额")), paid = new BigDecimal(i.get("xj").getAsString())
                    .min(new BigDecimal(o.get("xj").getAsString()));
            if (v.signum() <= 0) throw fail("请输入退款金额");
            if (v.compareTo(paid) > 0) throw fail("退款金额不能大于" + money(paid));
            fee = money(v);
        }
        JsonArray img = r.data.has("img") ? r.data.getAsJsonArray("img") : new JsonArray();
        if (img.size() > 3) throw fail("最多上传3张图片");
        r.store.insert("after_sales", obj("user_id", o.get("user_id"), "order_id", o.get("id"), "order_item_id", i.get("id"), "after_type", type,
                "reason", reason, "refund_fee", fee, "img", img, "explain", r.s("explain"), "status", 1, "cr_time", now()));
        i.addProperty("after_status", 1);
        return null;
    }

    /** ShouHuoListBean: data[id (order id), status_text, after_status, goods[order_item_id, images, goods_title, sku_title, after_status_text, num, price]]. */
    static JsonElement afterList(Api.Req r) {
        JsonArray all = new JsonArray();
        for (JsonObject a : rows(r, "after_sales", "user_id", r.user().get("id").getAsInt())) {
            JsonObject i = r.store.find("order_items", "id", a.get("order_item_id").getAsString());
            JsonObject g = good(i, "images", "goods_title", "sku_title", "num", "price");
            g.add("order_item_id", i.get("id"));
            String text = r.store.find("after_types", "type", a.get("after_type").getAsString()).get("title").getAsString()
                    + (a.get("after_type").getAsInt() == 3 ? "" : " ¥" + a.get("refund_fee").getAsString());
            g.addProperty("after_status_text", text);
            JsonArray goods = new JsonArray();
            goods.add(g);
            all.add(obj("id", a.get("order_id"), "status_text", AFTER[a.get("status").getAsInt()], "after_status", a.get("status").getAsString(), "goods", goods));
        }
        return obj("data", r.page(all));
    }

    /** The user's latest after-sale request for order_item_id. */
    private static JsonObject afterRow(Api.Req r) {
        String id = r.need("order_item_id", "售后记录不存在");
        for (JsonObject a : rows(r, "after_sales", "user_id", r.user().get("id").getAsInt()))
            if (a.get("order_item_id").getAsString().equals(id)) return a;
        throw fail("售后记录不存在");
    }

    static JsonElement afterCancel(Api.Req r) {
        JsonObject a = afterRow(r);
        if (a.get("status").getAsInt() == 2) throw fail("售后已完成，不能取消");
        r.store.remove("after_sales", a);
        r.store.find("order_items", "id", a.get("order_item_id").getAsString()).addProperty("after_status", 0);
        return null;
    }

    static JsonElement afterDelete(Api.Req r) {
        JsonObject a = afterRow(r);
        r.store.remove("after_sales", a);
        if (a.get("status").getAsInt() == 1) r.store.find("order_items", "id", a.get("order_item_id").getAsString()).addProperty("after_status", 0);
        return null;
    }

    /** PayListBean: the ways to pay an unpaid order, with the user's balances. */
    static JsonElement payList(Api.Req r) {
        JsonObject o = order(r), w = WalletHandlers.wallet(r.store, o.get("user_id").getAsInt());
        if (st(o) != 0) throw fail("该订单无需支付");
        String icon = r.server.host() + "/files/placeholder/pay";
        JsonArray a = new JsonArray();
        a.add(obj("type", "1", "name", "微信支付", "amount", "", "icon", icon + "1.png"));
        a.add(obj("type", "2", "name", "支付宝支付", "amount", "", "icon", icon + "2.png"));
        a.add(obj("type", "3", "name", "余额支付", "amount", "可用余额¥" + w.get("money").getAsString(), "icon", icon + "3.png"));
        a.add(obj("type", "5", "name", "创始金支付", "amount", "可用¥" + w.get("cs_money").getAsString(), "icon", icon + "5.png"));
        return obj("data", a);
    }

    /** CancelListBean: data[reason, select] of one type (1 cancel an order, 2 after-sale). */
    static JsonElement reasons(Api.Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : r.store.table("order_reasons"))
            if (e.getAsJsonObject().get("type").getAsString().equals(r.s("type")))
                a.add(obj("reason", e.getAsJsonObject().get("reason"), "select", false));
        if (a.size() == 0) throw fail("类型错误");
        return obj("data", a);
    }

    /** TuiKuanBean: data[type, title, content]. */
    static JsonElement afterTypes(Api.Req r) {
        r.user();
        JsonArray a = new JsonArray();
        for (JsonElement e : r.store.table("after_types")) a.add(good(e.getAsJsonObject(), "type", "title", "content"));
        return obj("data", a);
    }
}
