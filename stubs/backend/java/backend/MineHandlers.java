// Stand-in for the app's backend server: Mine tab: dashboard, profile, addresses, favourites, coupons, customer service.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Api.fail;
import static backend.Api.num;
import static backend.Api.obj;
import static backend.Api.str;

final class MineHandlers {
    private MineHandlers() {}

    static void register(Map<String, Api.Handler> h) {
        h.put("Member/1007", MineHandlers::profileField);
        h.put("Member/1009", MineHandlers::addresses);
        h.put("Member/1010", MineHandlers::saveAddress);
        h.put("Member/1011", MineHandlers::deleteAddress);
        h.put("Member/1012", MineHandlers::defaultAddress);
        h.put("Member/1018", MineHandlers::dashboard);
        h.put("Member/1020", MineHandlers::invite);
        h.put("Member/1027", MineHandlers::coupons);
        h.put("Utils/1004", r -> obj("mobile", config(r).get("hotline").getAsString()));
        h.put("Utils/1008", r -> obj("data", r.store.table("kefu")));
    }

    private static JsonObject config(Api.Req r) {
        return r.store.root.getAsJsonObject("mine_config");
    }

    /** MineHomeBean: the user's profile, level, balances, order counters, unread notices and the menu. */
    static JsonElement dashboard(Api.Req r) {
        JsonObject u = r.user(), c = config(r);
        JsonObject level = null;
        for (JsonElement e : r.store.table("mine_levels"))
            if (num(e.getAsJsonObject(), "level") <= num(u, "level")) level = e.getAsJsonObject();
        int uid = u.get("id").getAsInt();
        JsonObject w = WalletHandlers.wallet(r.store, uid);
        int[] orders = new int[5];
        for (JsonElement e : r.store.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            int st = num(o, "status");
            if (num(o, "user_id") == uid && st <= 4) orders[st]++;
        }
        return obj("nickname", str(u, "nickname"), "avatar", str(u, "avatar"), "mobile", str(u, "mobile"),
                "introduction", str(u, "introduction"), "birthday", str(u, "birthday"), "sex", num(u, "sex"),
                "level_name", level == null ? "" : str(level, "name"), "vip_text", level == null ? "" : str(level, "vip_text"),
                "money", str(w, "money"), "packet", str(w, "packet"), "score", String.valueOf(num(w, "score")), "cs_money", str(w, "cs_money"),
                "wait_pay", orders[0], "wait_send", orders[1] + orders[2], "wait_receive", orders[3], "wait_comment", orders[4],
                "after_sale", count(r, "after_sales", uid, "status", 1), "not_read_news", count(r, "messages", uid, "read", 0),
                "apple_put_shelf", num(c, "apple_put_shelf"), "icon", r.store.table("mine_menu"));
    }

    /** The user's rows of the table whose key holds the value. */
    private static int count(Api.Req r, String table, int uid, String key, int value) {
        int n = 0;
        for (JsonElement e : r.store.table(table))
            if (num(e.getAsJsonObject(), "user_id") == uid && num(e.getAsJsonObject(), key) == value) n++;
        return n;
    }

    /** YHQBean: the user's shopping coupons that are neither used nor expired, soonest expiry first. */
    static JsonElement coupons(Api.Req r) {
        int uid = r.user().get("id").getAsInt();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : r.store.table("user_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "user_id") == uid && num(c, "used") == 0 && str(c, "expire_time").compareTo(today) >= 0) mine.add(c);
        }
        mine.sort(Comparator.comparing(c -> str(c, "expire_time")));
        JsonArray data = new JsonArray();
        for (JsonObject c : mine)
            data.add(obj("id", str(c, "id"), "title", str(c, "title"), "amount", str(c, "amount"),
                    "cate_use_text", str(c, "cate_use_text"), "expire_time", str(c, "expire_time")));
        return obj("data", data);
    }

    /** ShareBean: the user's invitation poster and the registration link carrying the user's invite code. */
    static JsonElement invite(Api.Req r) {
        String code = r.user().get("invite_code").getAsString();
        return obj("img_url", r.server.host() + "/files/placeholder/invite-" + code + ".png",
                "sharer_url", "pinniuqi://register?sharer_code=" + code);
    }

    /** field avatar / nickname / introduction / sex (1 男, 2 女) / birthday (yyyy-MM-dd). */
    static JsonElement profileField(Api.Req r) {
        JsonObject u = r.user();
        String field = r.s("field"), value = r.s("value");
        switch (field) {
            case "avatar":
                if (value.isEmpty()) throw fail("请上传头像");
                break;
            case "nickname":
                if (value.isEmpty()) throw fail("请输入昵称");
                break;
            case "introduction":
                if (value.isEmpty()) throw fail("请输入简介");
                break;
            case "sex":
                if (!value.matches("[12]")) throw fail("请选择性别");
                break;
            case "birthday":
                if (!value.matches("\\d{4}-\\d{2}-\\d{2}")) throw fail("请选择生日");
                break;
            default:
                throw fail("参数错误");
        }
        if ("sex".equals(field)) u.addProperty(field, Integer.parseInt(value));
        else u.addProperty(field, value);
        r.msg = "设置成功";
        return null;
    }

    /** AddressListBean: the user's addresses. */
    static JsonElement addresses(Api.Req r) {
        int uid = r.user().get("id").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.table("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "user_id") != uid) continue;
            JsonObject row = a.deepCopy();
            row.remove("user_id");
            list.add(row);
        }
        return obj("data", list);
    }

    private static JsonObject own(Api.Req r, int uid) {
        JsonObject a = r.store.find("addresses", "id", r.need("id", "请选择地址"));
        if (a == null || num(a, "user_id") != uid) throw fail("地址不存在");
        return a;
    }

    /** is_def 1 makes this the user's only default address. */
    private static void setDefault(Api.Req r, int uid, JsonObject a, String isDef) {
        if ("1".equals(isDef))
            for (JsonElement e : r.store.table("addresses"))
                if (num(e.getAsJsonObject(), "user_id") == uid) e.getAsJsonObject().addProperty("is_def", 0);
        a.addProperty("is_def", "1".equals(isDef) ? 1 : 0);
    }

    /** Adds an address, or edits the user's address with the given id. */
    static JsonElement saveAddress(Api.Req r) {
        int uid = r.user().get("id").getAsInt();
        JsonObject a = obj("mobile", r.need("mobile", "请输入联系方式"), "name", r.need("name", "请输入收货人姓名"),
                "address", r.need("address", "请选择地址"), "all_address", r.s("all_address"),
                "house_number", r.need("house_number", "请输入具体楼层门牌号"), "location", r.s("location"));
        JsonObject row = r.s("id").isEmpty() ? r.store.insert("addresses", obj("user_id", uid)) : own(r, uid);
        a.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        setDefault(r, uid, row, r.s("is_def"));
        r.msg = "提交成功";
        return null;
    }

    static JsonElement deleteAddress(Api.Req r) {
        r.store.remove("addresses", own(r, r.user().get("id").getAsInt()));
        r.msg = "删除成功";
        return null;
    }

    static JsonElement defaultAddress(Api.Req r) {
        int uid = r.user().get("id").getAsInt();
        setDefault(r, uid, own(r, uid), r.s("is_def"));
        r.msg = "设置成功";
        return null;
    }
}
