// Stand-in for the app's backend server: goods details, reviews, collect, share, cart, checkout and payment.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import static backend.Api.fail;
import static backend.Api.id;
import static backend.Api.newest;
import static backend.Api.now;
import static backend.Api.num;
import static backend.Api.obj;
import static backend.Api.str;

final class GoodsHandlers {
    private GoodsHandlers() {}

    static void register(Map<String, Api.Handler> h) {
        h.put("Shop/1006", GoodsHandlers::details);
        h.put("Shop/1008", GoodsHandlers::comments);
        h.put("Shop/1009", GoodsHandlers::share);
        h.put("Member/1024", GoodsHandlers::collect);
        h.put("Member/1025", GoodsHandlers::uncollect);
        h.put("Member/1026", GoodsHandlers::collections);
        h.put("Order/1004", GoodsHandlers::addCart);
        h.put("Order/1005", GoodsHandlers::cartNum);
        h.put("Order/1006", GoodsHandlers::cartDelete);
        h.put("Order/1007", GoodsHandlers::cartList);
        h.put("Order/1008", GoodsHandlers::usableCoupons);
        h.put("Order/1001", r -> quoteAnswer(r, quote(r, r.user())));
        h.put("Order/1002", GoodsHandlers::createOrder);
        h.put("Order/1003", GoodsHandlers::pay);
        h.put("Shop/1010", GoodsHandlers::redeemCoupon);
    }

    // ---- helpers ----

    static JsonElement f(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? new JsonPrimitive("") : e;
    }

    /** The on-sale goods row with this id. */
    static JsonObject goods(Store s, String goodsId) {
        JsonObject g = goodsId.isEmpty() ? null : s.find("goods", "id", goodsId);
        if (g == null || num(g, "status") != 1) throw fail("商品不存在或已下架");
        return g;
    }

    /** The spec option of the sku; null for goods without specs; an unknown sku is refused. */
    static JsonObject option(JsonObject g, String sku) {
        JsonArray opts = g.has("spec_option") ? g.getAsJsonArray("spec_option") : new JsonArray();
        if (opts.size() == 0) return null;
        for (JsonElement e : opts) if (str(e.getAsJsonObject(), "sku_id").equals(sku)) return e.getAsJsonObject();
        throw fail("请选择商品规格");
    }

    /** The quantity rule: min_buy..max_buy (0 = no limit) and the stock. */
    static void checkNum(JsonObject g, JsonObject opt, int n) {
        int min = Math.max(1, num(g, "min_buy")), max = num(g, "max_buy");
        if (n < min) throw fail("该商品" + min + "件起购");
        if (max > 0 && n > max) throw fail("该商品限购" + max + "件");
        if (n > num(opt != null ? opt : g, "stock")) throw fail("库存不足");
    }

    static int quantity(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw fail("请选择购买数量");
        }
    }

    // ---- goods details, reviews, share ----

    /** Shown reviews of the goods, newest first. */
    static JsonArray reviews(Store s, int goodsId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("goods_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "goods_id") != goodsId || num(c, "status") != 1) continue;
            JsonObject u = s.byId("users", num(c, "user_id"));
            out.add(obj("nickname", u == null ? "匿名用户" : str(u, "nickname"), "avatar", u == null ? "" : str(u, "avatar"),
                    "content", f(c, "content"), "time", f(c, "time"), "imgs", c.has("imgs") ? c.get("imgs") : new JsonArray()));
        }
        return newest(out);
    }

    static JsonObject favourite(Store s, JsonObject u, int goodsId) {
        for (JsonElement e : s.table("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "user_id") == id(u) && num(f, "goods_id") == goodsId) return f;
        }
        return null;
    }

    /** Whether the user has a paid order of the goods. */
    static boolean bought(Store s, JsonObject u, int goodsId) {
        for (JsonElement e : s.table("order_items")) {
            JsonObject it = e.getAsJsonObject(), o = s.byId("orders", num(it, "order_id"));
            if (num(it, "goods_id") == goodsId && o != null && num(o, "user_id") == id(u) && !"0".equals(str(o, "status")) && !"6".equals(str(o, "status"))) return true;
        }
        return false;
    }

    static JsonElement details(Api.Req r) {
        JsonObject g = goods(r.store, r.s("goods_id")), u = r.store.userByToken(r.s("access_token"));
        JsonArray all = reviews(r.store, id(g)), latest = new JsonArray();
        for (int i = 0; i < Math.min(3, all.size()); i++) latest.add(all.get(i));
        int total = num(g, "total_num"), join = num(g, "join_num");
        return obj("type", str(g, "type"), "title", f(g, "title"), "price", f(g, "price"), "show_sale", str(g, "sales"),
                "comment_count", String.valueOf(all.size()), "guarantee", f(g, "guarantee"), "content", f(g, "content"),
                "video", f(g, "video"), "images", g.get("images"), "min_buy", Math.max(1, num(g, "min_buy")), "max_buy", num(g, "max_buy"),
                "one_percent", total == 0 ? 0 : join * 100 / total, "one_percent_text", "已参与" + join + "/" + total,
                "is_buy", u != null && bought(r.store, u, id(g)), "group_user_num", f(g, "group_user_num"), "group_detail", f(g, "group_detail"),
                "like", u != null && favourite(r.store, u, id(g)) != null, "spec", g.has("spec") ? g.get("spec") : new JsonArray(),
                "spec_option", g.has("spec_option") ? g.get("spec_option") : new JsonArray(), "comment", latest,
                "param", g.has("param") ? g.get("param") : new JsonArray());
    }

    /** AllPingLunBean: a page of the goods' shown reviews; a page with none has no data list. */
    static JsonElement comments(Api.Req r) {
        JsonArray d = r.page(reviews(r.store, id(goods(r.store, r.s("goods_id")))));
        return d.size() == 0 ? obj() : obj("data", d);
    }

    /** ShareBean: a poster image and the link that opens the goods in the app, carrying the sharer's invite code. */
    static JsonElement share(Api.Req r) {
        JsonObject u = r.user(), g = goods(r.store, r.s("goods_id"));
        return obj("img_url", r.server.host() + "/files/placeholder/share-goods" + id(g) + ".png",
                "sharer_url", "pinniuqi://goods?goods_id=" + id(g) + "&invite_code=" + str(u, "invite_code"));
    }

    // ---- favourites ----

    static JsonElement collect(Api.Req r) {
        JsonObject u = r.user(), g = goods(r.store, r.s("goods_id"));
        if (favourite(r.store, u, id(g)) != null) throw fail("已收藏该商品");
        r.store.insert("favourites", obj("user_id", id(u), "goods_id", id(g), "cr_time", now()));
        r.msg = "收藏成功";
        return null;
    }

    static JsonElement uncollect(Api.Req r) {
        JsonObject u = r.user(), f = favourite(r.store, u, quantity(r.need("goods_id", "商品不存在或已下架")));
        if (f == null) throw fail("未收藏该商品");
        r.store.remove("favourites", f);
        r.msg = "取消收藏成功";
        return null;
    }

    /** CollectionListBean, newest first. */
    static JsonElement collections(Api.Req r) {
        JsonObject u = r.user();
        JsonArray all = new JsonArray();
        for (JsonElement e : r.store.table("favourites")) {
            JsonObject f = e.getAsJsonObject(), g = r.store.byId("goods", num(f, "goods_id"));
            if (num(f, "user_id") != id(u) || g == null) continue;
            all.add(obj("goods_id", str(g, "id"), "goods_title", f(g, "title"), "thumb", f(g, "thumb"), "price", f(g, "price"),
                    "like", String.valueOf(r.store.rows("favourites", "goods_id", id(g)).size())));
        }
        return obj("data", r.page(newest(all)));
    }

    // ---- cart ----

    static JsonObject cartRow(Api.Req r, JsonObject u, String carId) {
        JsonObject c = carId.isEmpty() ? null : r.store.find("cart", "id", carId);
        if (c == null || num(c, "user_id") != id(u)) throw fail("购物车商品不存在");
        return c;
    }

    static JsonElement addCart(Api.Req r) {
        JsonObject u = r.user(), g = goods(r.store, r.s("goods_id"));
        if (!"1".equals(str(g, "type"))) throw fail("该商品不能加入购物车");
        String sku = r.s("sku");
        JsonObject opt = option(g, sku), row = null;
        for (JsonElement e : r.store.table("cart")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "user_id") == id(u) && num(c, "goods_id") == id(g) && str(c, "sku").equals(sku)) row = c;
        }
        int n = quantity(r.s("num")) + (row == null ? 0 : num(row, "num"));
        checkNum(g, opt, n);
        if (row == null) r.store.insert("cart", obj("user_id", id(u), "goods_id", id(g), "sku", sku, "num", n, "cr_time", now()));
        else row.addProperty("num", n);
        r.msg = "添加成功";
        return null;
    }

    static JsonElement cartNum(Api.Req r) {
        JsonObject c = cartRow(r, r.user(), r.s("car_id")), g = goods(r.store, str(c, "goods_id"));
        int n = quantity(r.s("num"));
        checkNum(g, option(g, str(c, "sku")), n);
        c.addProperty("num", n);
        return null;
    }

    static JsonElement cartDelete(Api.Req r) {
        JsonObject u = r.user();
        String ids = r.need("car_ids", "请选择要删除的商品");
        for (String i : ids.split(",")) cartRow(r, u, i.trim());
        for (String i : ids.split(",")) r.store.remove("cart", cartRow(r, u, i.trim()));
        r.msg = "删除成功";
        return null;
    }

    /** CarListBean: the user's cart rows with their goods' title, spec, picture and price. */
    static JsonElement cartList(Api.Req r) {
        JsonObject u = r.user();
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.table("cart")) {
            JsonObject c = e.getAsJsonObject(), g = r.store.byId("goods", num(c, "goods_id"));
            if (num(c, "user_id") != id(u) || g == null) continue;
            JsonObject opt = option(g, str(c, "sku"));
            data.add(obj("id", str(c, "id"), "goods_id", str(g, "id"), "sku", str(c, "sku"), "sku_title", opt == null ? "" : str(opt, "spec_item_title"),
                    "title", f(g, "title"), "images", f(opt != null ? opt : g, "thumb"), "price", Double.parseDouble(str(opt != null ? opt : g, "price")),
                    "num", num(c, "num"), "select", false));
        }
        return obj("data", data);
    }

    // ---- coupons ----

    /** The user's unused, unexpired coupon if the goods lines reach its threshold, else null. */
    static JsonObject usable(Store s, JsonObject c, JsonObject u, JsonArray lines) {
        if (num(c, "user_id") != id(u) || num(c, "used") != 0 || str(c, "expire_time").compareTo(now().substring(0, 10)) < 0) return null;
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            if (num(c, "cate_id") == 0 || num(c, "cate_id") == num(l, "cate_id")) sum = sum.add(new BigDecimal(str(l, "price")).multiply(new BigDecimal(num(l, "num"))));
        }
        return sum.signum() > 0 && sum.compareTo(new BigDecimal(str(c, "full"))) >= 0 ? c : null;
    }

    /** UseYHQBean: the coupons usable for the goods {price, cate_id, num} being bought. */
    static JsonElement usableCoupons(Api.Req r) {
        JsonObject u = r.user();
        JsonArray lines = r.data.has("goods") && r.data.get("goods").isJsonArray() ? r.data.getAsJsonArray("goods") : new JsonArray();
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.table("user_coupons")) {
            JsonObject c = usable(r.store, e.getAsJsonObject(), u, lines);
            if (c != null) data.add(obj("id", str(c, "id"), "title", f(c, "title"), "amount", f(c, "amount"), "cate_use_text", f(c, "cate_use_text"), "expire_time", f(c, "expire_time")));
        }
        return obj("data", data);
    }

    /** A type-6 goods bought with points: its price in points goes, a coupon of its face value (hx_price) comes. */
    static JsonElement redeemCoupon(Api.Req r) {
        JsonObject u = r.user(), g = goods(r.store, r.s("goods_id"));
        if (!"6".equals(str(g, "type"))) throw fail("该商品不是优惠券");
        checkNum(g, null, 1);
        WalletHandlers.change(r.store, id(u), 2, "-" + str(g, "price"), "兑换优惠券");
        String full = g.has("coupon_full") ? str(g, "coupon_full") : "0.00";
        r.store.insert("user_coupons", obj("user_id", id(u), "title", f(g, "title"), "amount", f(g, "hx_price"), "full", full, "cate_id", 0,
                "cate_use_text", "全场通用", "expire_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000)), "used", 0, "order_id", 0));
        g.addProperty("sales", num(g, "sales") + 1);
        g.addProperty("stock", num(g, "stock") - 1);
        r.msg = "兑换成功";
        return null;
    }

    // ---- checkout ----

    /** The order request priced from the store: lines, subtotal, freight, coupon, address. */
    static JsonObject quote(Api.Req r, JsonObject u) {
        String type = r.need("type", "订单类型错误");
        if ("6".equals(type)) throw fail("优惠券请直接兑换");
        JsonArray in = r.data.has("goods") && r.data.get("goods").isJsonArray() ? r.data.getAsJsonArray("goods") : new JsonArray();
        if (in.size() == 0) throw fail("请选择商品");
        JsonArray lines = new JsonArray();
        BigDecimal sub = BigDecimal.ZERO;
        for (JsonElement e : in) {
            JsonObject it = e.getAsJsonObject();
            if (!str(it, "car_id").isEmpty()) cartRow(r, u, str(it, "car_id"));
            JsonObject g = goods(r.store, str(it, "goods_id"));
            if (!type.equals(str(g, "type"))) throw fail("商品类型不一致");
            JsonObject opt = option(g, str(it, "sku"));
            int n = quantity(str(it, "num"));
            checkNum(g, opt, n);
            BigDecimal price = new BigDecimal(str(opt != null ? opt : g, "price")), xj = price.multiply(new BigDecimal(n));
            sub = sub.add(xj);
            lines.add(obj("goods_id", id(g), "sku_id", str(it, "sku"), "car_id", str(it, "car_id"), "cate_id", num(g, "cate_id"), "goods_title", f(g, "title"),
                    "sku_title", opt == null ? "" : str(opt, "spec_item_title"), "images", f(opt != null ? opt : g, "thumb"), "price", str(opt != null ? opt : g, "price"),
                    "num", n, "xj", xj.setScale(2).toPlainString()));
        }
        JsonObject cfg = r.store.root.getAsJsonObject("checkout");
        boolean points = "5".equals(type);
        BigDecimal freight = points || sub.compareTo(new BigDecimal(str(cfg, "free_over"))) < 0 ? new BigDecimal(str(cfg, "freight")) : BigDecimal.ZERO;
        JsonObject coupon = null;
        if ("1".equals(type) && !r.s("coupon_id").isEmpty()) {
            JsonObject c = r.store.find("user_coupons", "id", r.s("coupon_id"));
            coupon = c == null ? null : usable(r.store, c, u, lines);
            if (coupon == null) throw fail("优惠券不可用");
        }
        JsonObject address = null;
        for (JsonElement e : r.store.table("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "user_id") == id(u) && (r.s("address_id").isEmpty() ? num(a, "is_def") == 1 : str(a, "id").equals(r.s("address_id")))) address = a;
        }
        if (address == null && !r.s("address_id").isEmpty()) throw fail("收货地址不存在");
        BigDecimal off = coupon == null ? BigDecimal.ZERO : new BigDecimal(str(coupon, "amount")).min(sub);
        return obj("type", type, "lines", lines, "sub", sub.toPlainString(), "freight", freight.setScale(2).toPlainString(),
                "coupon", coupon == null ? new JsonObject() : coupon, "off", off.setScale(2).toPlainString(),
                "cash", (points ? freight : sub.add(freight).subtract(off)).setScale(2).toPlainString(), "address", address == null ? new JsonObject() : address);
    }

    static String points(String v) {
        return new BigDecimal(v).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /** SubMessBean: the quote with the user's balances. */
    static JsonElement quoteAnswer(Api.Req r, JsonObject q) {
        JsonObject w = WalletHandlers.wallet(r.store, id(r.user())), c = q.getAsJsonObject("coupon"), a = q.getAsJsonObject("address");
        boolean points = "5".equals(str(q, "type"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            goods.add(obj("goods_title", f(l, "goods_title"), "sku_title", f(l, "sku_title"), "images", f(l, "images"), "price", f(l, "price"),
                    "num", str(l, "num"), "cate_id", str(l, "cate_id")));
        }
        String sub = points ? points(str(q, "sub")) : new BigDecimal(str(q, "sub")).setScale(2).toPlainString();
        return obj("type", str(q, "type"), "xj", sub, "price", points ? sub : str(q, "cash"), "yh_price", str(q, "off"), "freight", Double.parseDouble(str(q, "freight")),
                "score", String.valueOf(num(w, "score")), "money", str(w, "money"), "cs_money", str(w, "cs_money"),
                "cs_money_title", str(r.store.root.getAsJsonObject("checkout"), "cs_money_title"), "goods", goods,
                "coupon", obj("id", str(c, "id"), "title", str(c, "title"), "amount", c.has("amount") ? str(c, "amount") : "0.00"),
                "address", obj("id", str(a, "id"), "name", str(a, "name"), "mobile", str(a, "mobile"), "all_address", (str(a, "all_address") + " " + str(a, "house_number")).trim()));
    }

    /** Order/1002: an unpaid order in the orders/order_items shape that OrderHandlers reads; cart rows ordered from the cart go. */
    static JsonElement createOrder(Api.Req r) {
        JsonObject u = r.user(), q = quote(r, u), a = q.getAsJsonObject("address");
        if (!a.has("id")) throw fail("请选择收货地址");
        boolean points = "5".equals(str(q, "type"));
        JsonObject c = q.getAsJsonObject("coupon");
        JsonObject o = r.store.insert("orders", obj("user_id", id(u), "order_sn", "", "type", str(q, "type"), "from", r.s("from"), "status", "0",
                "goods_price", new BigDecimal(str(q, "sub")).setScale(2).toPlainString(), "freight", str(q, "freight"),
                "coupon_id", c.has("id") ? id(c) : 0, "coupon_amount", str(q, "off"), "xj", str(q, "cash"),
                "score", points ? Integer.parseInt(points(str(q, "sub"))) : 0, "msg", r.s("msg"), "address_id", id(a),
                "send_name", f(a, "name"), "send_mobile", f(a, "mobile"), "send_address", (str(a, "all_address") + " " + str(a, "house_number")).trim(),
                "pay_type", "", "pay_text", "", "pay_time", "", "cr_time", now(), "cancel_reason", "", "receive_time", "",
                "express_company", "", "express_sn", "", "express_trace", new JsonArray()));
        o.addProperty("order_sn", "PN" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id(o));
        for (JsonElement e : q.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            r.store.insert("order_items", obj("order_id", id(o), "goods_id", l.get("goods_id"), "sku_id", l.get("sku_id"), "cate_id", l.get("cate_id"),
                    "goods_title", l.get("goods_title"), "sku_title", l.get("sku_title"), "images", l.get("images"), "price", l.get("price"),
                    "num", l.get("num"), "xj", l.get("xj"), "is_comment", 0, "after_status", 0));
            if (!str(l, "car_id").isEmpty()) r.store.remove("cart", cartRow(r, u, str(l, "car_id")));
        }
        r.msg = "下单成功";
        return obj("order_sn", str(o, "order_sn"));
    }

    static final String[] PAY_TEXT = {"", "微信支付", "支付宝支付", "余额支付", "积分支付", "创始金支付"};

    /** Order/1003: balance (3) and 创世 wallet (5) pay at once; WeChat (1) and Alipay (2) get a payment to make; type-5 orders send 4 and pay freight by freight_type. */
    static JsonElement pay(Api.Req r) {
        JsonObject u = r.user(), o = r.store.find("orders", "order_sn", r.need("order_sn", "订单不存在"));
        if (o == null || num(o, "user_id") != id(u)) throw fail("订单不存在");
        if (!"0".equals(str(o, "status"))) throw fail("6".equals(str(o, "status")) ? "订单已取消" : "订单已支付");
        boolean points = "5".equals(str(o, "type"));
        String type = r.need("type", "请选择支付方式"), cash = points ? r.s("freight_type") : type;
        if (points != "4".equals(type) || !cash.matches(points && new BigDecimal(str(o, "xj")).signum() == 0 ? "" : "[1235]")) throw fail("请选择支付方式");
        JsonObject c = r.store.byId("user_coupons", num(o, "coupon_id"));
        if (c != null && num(c, "used") == 1) throw fail("优惠券已使用");
        if (points && num(WalletHandlers.wallet(r.store, id(u)), "score") < num(o, "score")) throw fail("积分不足");
        JsonObject answer = obj("order_sn", str(o, "order_sn"), "pay_ali", "", "pay_wx", new JsonObject());
        if (cash.equals("1") || cash.equals("2")) {
            JsonObject p = r.store.find("payments", "order_sn", str(o, "order_sn"));
            if (p == null) p = r.store.insert("payments", obj("user_id", id(u), "order_sn", str(o, "order_sn")));
            p.addProperty("channel", cash);
            p.addProperty("status", 0);
            if (cash.equals("2")) answer.addProperty("pay_ali", "out_trade_no=" + str(o, "order_sn") + "&total_amount=" + str(o, "xj") + "&subject=商城订单");
            else answer.add("pay_wx", obj("appid", "wx-stand-in", "partnerid", "1900000001", "prepayid", str(o, "order_sn"), "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", System.currentTimeMillis() / 1000, "sign", Integer.toHexString(str(o, "order_sn").hashCode())));
            r.msg = "请完成支付";
            return answer;
        }
        if (!cash.isEmpty()) WalletHandlers.change(r.store, id(u), cash.equals("3") ? 1 : 4, "-" + str(o, "xj"), "购物消费");
        settle(r.store, o, type);
        r.msg = "支付成功";
        return answer;
    }

    /** The order is paid: points taken for type 5, coupon used, sales and stock moved. */
    static void settle(Store s, JsonObject o, String payType) {
        if (num(o, "score") > 0) WalletHandlers.change(s, num(o, "user_id"), 2, "-" + num(o, "score"), "积分兑换");
        o.addProperty("status", "3".equals(str(o, "type")) ? "1" : "2");
        o.addProperty("pay_type", payType);
        o.addProperty("pay_text", PAY_TEXT[Integer.parseInt(payType)]);
        o.addProperty("pay_time", now());
        JsonObject c = s.byId("user_coupons", num(o, "coupon_id"));
        if (c != null) {
            c.addProperty("used", 1);
            c.addProperty("order_id", id(o));
        }
        for (JsonElement e : s.table("order_items")) {
            JsonObject it = e.getAsJsonObject(), g = s.byId("goods", num(it, "goods_id"));
            if (num(it, "order_id") != id(o) || g == null) continue;
            g.addProperty("sales", num(g, "sales") + num(it, "num"));
            g.addProperty("stock", num(g, "stock") - num(it, "num"));
            if ("4".equals(str(g, "type"))) g.addProperty("join_num", num(g, "join_num") + num(it, "num"));
        }
    }

    /** The payment server's notice that the order with this sn was paid through WeChat or Alipay. */
    static void paid(Store s, String sn) {
        JsonObject p = s.find("payments", "order_sn", sn), o = s.find("orders", "order_sn", sn);
        if (p == null || o == null || num(p, "status") != 0 || !"0".equals(str(o, "status"))) return;
        p.addProperty("status", 1);
        settle(s, o, "5".equals(str(o, "type")) ? "4" : str(p, "channel"));
    }
}
