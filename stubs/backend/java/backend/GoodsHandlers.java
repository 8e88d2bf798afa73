// Stand-in for the app's backend server: goods details, reviews, collect, share, cart, checkout and payment (issue 7).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static backend.Api.fail;
import static backend.Api.obj;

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
    }

    // ---- helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    static JsonElement f(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? new JsonPrimitive("") : e;
    }

    static int id(JsonObject row) {
        return row.get("id").getAsInt();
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

    static JsonArray page(JsonArray all, Api.Req r) {
        int page = Math.max(1, r.s("page").isEmpty() ? 1 : quantity(r.s("page"))), size = r.s("page_size").isEmpty() ? 10 : quantity(r.s("page_size"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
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
        JsonArray rev = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) rev.add(out.get(i));
        return rev;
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

    static JsonElement comments(Api.Req r) {
        return obj("data", page(reviews(r.store, id(goods(r.store, r.s("goods_id")))), r));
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
            all.add(obj("goods_id", str(g, "id"), "goods_title", f(g, "title"), "thumb", f(g, "thumb"), "price", f(g, "price"), "like", "1"));
        }
        JsonArray rev = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) rev.add(all.get(i));
        return obj("data", page(rev, r));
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
}
