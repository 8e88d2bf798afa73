// Stand-in for the app's backend server: home page, goods lists, categories, search.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static backend.Api.fail;
import static backend.Api.obj;

final class ShopHandlers {
    private ShopHandlers() {}

    static void register(Map<String, Api.Handler> h) {
        h.put("Shop/1001", ShopHandlers::cates);
        h.put("Shop/1002", ShopHandlers::home);
        h.put("Shop/1003", r -> obj("data", r.page(list(feed(r), ShopHandlers::item))));
        h.put("Shop/1004", ShopHandlers::search);
        h.put("Shop/1005", ShopHandlers::cateGoods);
        h.put("Shop/1007", ShopHandlers::otherGoods);
        h.put("Shop/1011", r -> r.store.root.getAsJsonObject("shop_home").get("red_send"));
        h.put("Shop/1012", r -> obj("data", list(top(feed(r), 6), ShopHandlers::item)));
    }

    private static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    private static List<JsonObject> rows(Api.Req r, String table, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : r.store.table(table)) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<JsonObject> goods(Api.Req r, Predicate<JsonObject> p) {
        return rows(r, "goods", g -> i(g, "status") == 1 && p.test(g));
    }

    /** The recommended goods, best sellers first. */
    private static List<JsonObject> feed(Api.Req r) {
        List<JsonObject> l = goods(r, g -> i(g, "recommend") == 1);
        l.sort(Comparator.comparingInt((JsonObject g) -> i(g, "sales")).reversed());
        return l;
    }

    private static List<JsonObject> top(List<JsonObject> l, int n) {
        return l.subList(0, Math.min(n, l.size()));
    }

    private static JsonArray list(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(f.apply(o));
        return a;
    }

    /** HomeGoodListBean / SearchGoodBean / OtherGoodBean item. */
    static JsonObject item(JsonObject g) {
        JsonObject o = obj("id", g.get("id").getAsString(), "title", g.get("title"), "label", g.get("label"), "thumb", g.get("thumb"),
                "price", g.get("price"), "hx_price", g.get("hx_price"), "zj_price", g.get("zj_price"), "show_sale", g.get("sales").getAsString());
        if (i(g, "type") == 4) {
            int pct = i(g, "total_num") == 0 ? 0 : i(g, "join_num") * 100 / i(g, "total_num");
            o.addProperty("ci_text", "已参与" + i(g, "join_num") + "/" + i(g, "total_num") + "人次");
            o.addProperty("one_percent_text", pct + "%");
            o.addProperty("one_percent", pct);
        }
        return o;
    }

    private static JsonObject cate(JsonObject c) {
        return obj("id", c.get("id").getAsString(), "title", c.get("title"), "background", c.get("background"));
    }

    /** List of TypeBean, a page of them: level 1 the top categories, level 2 the children of pid (flag 1 adds an "0" entry after the page's children). */
    static JsonElement cates(Api.Req r) {
        List<JsonObject> l;
        String level = r.s("level");
        if ("1".equals(level)) {
            l = rows(r, "cates", c -> i(c, "pid") == 0);
        } else if ("2".equals(level)) {
            JsonObject parent = r.store.find("cates", "id", r.need("pid", "请选择分类"));
            if (parent == null || i(parent, "pid") != 0) throw fail("分类不存在");
            l = rows(r, "cates", c -> i(c, "pid") == i(parent, "id"));
        } else {
            throw fail("参数错误");
        }
        l.sort(Comparator.comparingInt(c -> i(c, "sort")));
        JsonArray page = r.page(list(l, ShopHandlers::cate));
        if ("2".equals(level) && "1".equals(r.s("flag")))
            page.add(obj("id", "0", "title", "全部分类", "background", r.server.host() + "/files/placeholder/cate0.png"));
        return page;
    }

    private static JsonObject thumb(JsonObject g) {
        return obj("id", g.get("id").getAsString(), "thumb", g.get("thumb"));
    }

    /** HomeBean: the stored ads, banner, tips and strip texts; zone strips and categories from the goods and cates tables. */
    static JsonElement home(Api.Req r) {
        JsonObject h = r.store.root.getAsJsonObject("shop_home").deepCopy();
        h.remove("red_send");
        h.add("hot_good", list(top(feed(r), 6), ShopHandlers::thumb));
        h.add("group", list(goods(r, g -> i(g, "type") == 3), ShopHandlers::thumb));
        h.add("hot_money", list(goods(r, g -> i(g, "type") == 2), ShopHandlers::thumb));
        h.add("one_get", list(goods(r, g -> i(g, "type") == 4), ShopHandlers::thumb));
        List<JsonObject> top = rows(r, "cates", c -> i(c, "pid") == 0);
        top.sort(Comparator.comparingInt(c -> i(c, "sort")));
        h.add("cate", list(top, ShopHandlers::cate));
        return h;
    }

    /** sort_by "" keeps the shelf order, "show_sale" orders by sales, "price" by price; sort_order asc or desc. */
    private static List<JsonObject> sorted(Api.Req r, List<JsonObject> l) {
        String by = r.s("sort_by");
        Comparator<JsonObject> c;
        if (by.isEmpty()) return l;
        if ("show_sale".equals(by)) c = Comparator.comparingInt(g -> i(g, "sales"));
        else if ("price".equals(by)) c = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
        else throw fail("排序参数错误");
        l.sort("asc".equals(r.s("sort_order")) ? c : c.reversed());
        return l;
    }

    /** Money goods (types 1 to 4) whose title holds the keyword. */
    static JsonElement search(Api.Req r) {
        String k = r.need("keyword", "请输入商品名称");
        return obj("data", r.page(list(sorted(r, goods(r, g -> i(g, "type") <= 4 && g.get("title").getAsString().contains(k))), ShopHandlers::item)));
    }

    /** Money goods of a category; a top category takes in its children's goods. */
    static JsonElement cateGoods(Api.Req r) {
        JsonObject c = r.store.find("cates", "id", r.need("cate_id", "请选择分类"));
        if (c == null) throw fail("分类不存在");
        int id = i(c, "id");
        return obj("data", r.page(list(sorted(r, goods(r, g -> {
            JsonObject gc = r.store.byId("cates", i(g, "cate_id"));
            return i(g, "type") <= 4 && (i(g, "cate_id") == id || gc != null && i(gc, "pid") == id);
        })), ShopHandlers::item)));
    }

    /** OtherGoodBean by goods type: 2 爆款, 3 拼团, 4 夺宝, 5 积分 (points goods and coupons); a page with no goods has no data list. */
    static JsonElement otherGoods(Api.Req r) {
        String t = r.s("type");
        if (!t.matches("[2-5]")) throw fail("参数错误");
        int type = Integer.parseInt(t);
        JsonArray d = r.page(list(goods(r, g -> i(g, "type") == type || type == 5 && i(g, "type") == 6), ShopHandlers::item));
        return d.size() == 0 ? obj() : obj("data", d);
    }
}
