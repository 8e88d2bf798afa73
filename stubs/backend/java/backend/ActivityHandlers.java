// Stand-in for the app's backend server: red packets, sign-in, lucky wheel, cards, messages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static backend.Api.fail;
import static backend.Api.id;
import static backend.Api.now;
import static backend.Api.obj;

final class ActivityHandlers {
    private static final Random RND = new Random();
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private ActivityHandlers() {}

    static void register(Map<String, Api.Handler> h) {
        h.put("Member/1031", ActivityHandlers::packet);
        h.put("Member/1032", ActivityHandlers::claim);
        h.put("activity/1001", ActivityHandlers::wheel);
        h.put("activity/1002", ActivityHandlers::spin);
        h.put("activity/1004", r -> cards(r, 2));
        h.put("activity/1005", r -> cards(r, 1));
        h.put("activity/1006", ActivityHandlers::give);
        h.put("activity/1007", ActivityHandlers::combine);
        h.put("activity/1008", ActivityHandlers::open);
        h.put("activity/1009", ActivityHandlers::signInfo);
        h.put("activity/1010", ActivityHandlers::signIn);
        h.put("notice/1001", ActivityHandlers::messages);
        h.put("notice/1002", ActivityHandlers::message);
        h.put("notice/1004", ActivityHandlers::unread);
        h.put("notice/1006", ActivityHandlers::readAll);
    }

    private static int uid(JsonObject row) {
        return row.get("user_id").getAsInt();
    }

    /** A red packet's money into the balance (and the Mine tab's red-packet total), through the wallet. */
    private static void credit(Api.Req r, JsonObject u, double amount, String desc) {
        BigDecimal a = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
        WalletHandlers.change(r.store, id(u), 1, a.toPlainString(), desc);
        JsonObject w = WalletHandlers.wallet(r.store, id(u));
        w.addProperty("packet", new BigDecimal(w.get("packet").getAsString()).add(a).toPlainString());
    }

    private static void points(Api.Req r, JsonObject u, int score, String desc) {
        WalletHandlers.change(r.store, id(u), 2, String.valueOf(score), desc);
    }

    // ---- red packets ----

    /** RedMessBean of the packet asked for, or of the user's first unclaimed one ({} when none). */
    static JsonElement packet(Api.Req r) {
        JsonObject u = r.user();
        if (!r.s("packet_id").isEmpty()) return bean(usable(r, u));
        for (JsonObject p : r.store.rows("red_packets", "user_id", id(u))) if (p.get("status").getAsInt() == 0) return bean(p);
        return new JsonObject();
    }

    private static JsonObject usable(Api.Req r, JsonObject u) {
        JsonObject p = r.store.find("red_packets", "id", r.need("packet_id", "请选择红包"));
        if (p == null || uid(p) != id(u)) throw fail("红包不存在");
        if (p.get("status").getAsInt() != 0) throw fail("红包已领取");
        return p;
    }

    private static JsonObject bean(JsonObject p) {
        return obj("id", p.get("id").getAsString(), "amount", p.get("amount"), "background_no", p.get("background_no"),
                "background_yes", p.get("background_yes"));
    }

    /** Claims a packet once; its amount goes to the user's balance. */
    static JsonElement claim(Api.Req r) {
        JsonObject u = r.user(), p = usable(r, u);
        p.addProperty("status", 1);
        p.addProperty("claimed", now());
        credit(r, u, p.get("amount").getAsDouble(), "领取" + p.get("title").getAsString());
        r.msg = "领取成功";
        return null;
    }

    // ---- daily sign-in ----

    private static Set<String> signDays(Api.Req r, int userId, int type) {
        Set<String> s = new HashSet<>();
        for (JsonObject l : r.store.rows("sign_logs", "user_id", userId)) if (l.get("type").getAsInt() == type) s.add(l.get("date").getAsString());
        return s;
    }

    /** Consecutive signed days ending on the given day. */
    private static int streak(Set<String> days, LocalDate d) {
        int n = 0;
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** QianDaoMessBean: score, sign_continue, today_sign, list [{day, show_msg, is_get}] (day 0 = the video bonus). */
    static JsonElement signInfo(Api.Req r) {
        JsonObject u = r.user(), cfg = r.store.root.getAsJsonObject("sign_config");
        LocalDate today = LocalDate.now();
        Set<String> days = signDays(r, id(u), 1);
        boolean signed = days.contains(today.toString());
        int n = streak(days, signed ? today : today.minusDays(1));
        JsonArray list = new JsonArray();
        for (JsonElement e : cfg.getAsJsonArray("continue")) {
            int day = e.getAsJsonObject().get("day").getAsInt();
            list.add(obj("day", day, "show_msg", "连续签到" + day + "天，额外奖励" + e.getAsJsonObject().get("score").getAsInt() + "积分", "is_get", n >= day));
        }
        list.add(obj("day", 0, "show_msg", "观看视频，奖励" + cfg.get("video_score").getAsInt() + "积分",
                "is_get", signDays(r, id(u), 2).contains(today.toString())));
        return obj("score", WalletHandlers.wallet(r.store, id(u)).get("score"), "sign_continue", n, "today_sign", signed, "sign_msg", "", "list", list);
    }

    /** type 1: today's sign-in (streak bonus on reaching a configured day); type 2: the reward-video bonus. Once a day each. */
    static JsonElement signIn(Api.Req r) {
        JsonObject u = r.user(), cfg = r.store.root.getAsJsonObject("sign_config");
        String type = r.s("type"), today = LocalDate.now().toString();
        if (!type.equals("1") && !type.equals("2")) throw fail("参数错误");
        Set<String> days = signDays(r, id(u), 1);
        JsonArray list = new JsonArray();
        String msg = "";
        int n, score;
        if (type.equals("1")) {
            if (days.contains(today)) throw fail("今日已签到");
            n = streak(days, LocalDate.now().minusDays(1)) + 1;
            score = cfg.get("score").getAsInt();
            list.add(obj("title", "签到积分", "num", String.valueOf(score)));
            for (JsonElement e : cfg.getAsJsonArray("continue")) {
                int day = e.getAsJsonObject().get("day").getAsInt(), bonus = e.getAsJsonObject().get("score").getAsInt();
                if (day == n) {
                    score += bonus;
                    list.add(obj("title", "连续签到" + day + "天奖励", "num", String.valueOf(bonus)));
                } else if (day > n && msg.isEmpty()) {
                    msg = "再签到" + (day - n) + "天可额外获得" + bonus + "积分";
                }
            }
        } else {
            if (signDays(r, id(u), 2).contains(today)) throw fail("今日视频奖励已领取");
            n = streak(days, days.contains(today) ? LocalDate.now() : LocalDate.now().minusDays(1));
            score = cfg.get("video_score").getAsInt();
            list.add(obj("title", "视频奖励积分", "num", String.valueOf(score)));
        }
        r.store.insert("sign_logs", obj("user_id", id(u), "date", today, "type", Integer.parseInt(type), "score", score));
        points(r, u, score, type.equals("1") ? "签到奖励" : "签到视频奖励");
        r.msg = "签到成功";
        return obj("day", String.valueOf(n), "sign_msg", msg, "list", list);
    }

    // ---- lucky wheel ----

    /** ZhuanPanMessBean: data [{id, title}] in wheel order. */
    static JsonElement wheel(Api.Req r) {
        r.user();
        JsonArray d = new JsonArray();
        for (JsonElement e : r.store.table("wheel_prizes")) d.add(obj("id", e.getAsJsonObject().get("id"), "title", e.getAsJsonObject().get("title")));
        return obj("data", d);
    }

    /** StartZhuanPanBean: a weighted random prize, given at once (points or a random card piece). */
    static JsonElement spin(Api.Req r) {
        JsonObject u = r.user();
        int total = 0;
        for (JsonElement e : r.store.table("wheel_prizes")) total += e.getAsJsonObject().get("weight").getAsInt();
        int pick = RND.nextInt(total);
        JsonObject prize = null;
        for (JsonElement e : r.store.table("wheel_prizes")) {
            prize = e.getAsJsonObject();
            if ((pick -= prize.get("weight").getAsInt()) < 0) break;
        }
        r.store.insert("wheel_logs", obj("user_id", id(u), "prize_id", id(prize), "date", LocalDate.now().toString()));
        if (prize.get("score").getAsInt() > 0) points(r, u, prize.get("score").getAsInt(), "大旋风");
        int cardType = prize.get("card_type").getAsInt();
        if (cardType > 0) addCard(r, id(u), kinds(r, cardType).get(1 + RND.nextInt(5)), 1);
        return obj("id", id(prize), "title", prize.get("title"), "number", prize.get("number"));
    }

    // ---- five-blessing (type 2) and five-element (type 1) cards ----

    /** The type's card kinds by idx: 0 the combined card, 1..5 the pieces. */
    private static List<JsonObject> kinds(Api.Req r, int type) {
        JsonObject[] k = new JsonObject[6];
        for (JsonElement e : r.store.table("card_kinds")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("type").getAsInt() == type) k[o.get("idx").getAsInt()] = o;
        }
        return List.of(k);
    }

    private static JsonObject held(Api.Req r, int userId, JsonObject kind) {
        for (JsonObject c : r.store.rows("user_cards", "user_id", userId)) if (c.get("kind_id").getAsInt() == id(kind)) return c;
        return null;
    }

    private static int num(Api.Req r, int userId, JsonObject kind) {
        JsonObject c = held(r, userId, kind);
        return c == null ? 0 : c.get("num").getAsInt();
    }

    private static void addCard(Api.Req r, int userId, JsonObject kind, int delta) {
        JsonObject c = held(r, userId, kind);
        if (c == null) c = r.store.insert("user_cards", obj("user_id", userId, "kind_id", id(kind), "num", 0));
        c.addProperty("num", c.get("num").getAsInt() + delta);
    }

    private static JsonObject config(Api.Req r, int type) {
        JsonObject c = r.store.find("card_config", "type", String.valueOf(type));
        if (c == null) throw fail("参数错误");
        return c;
    }

    private static int type(Api.Req r) {
        String t = r.s("type");
        if (!t.equals("1") && !t.equals("2")) throw fail("参数错误");
        return Integer.parseInt(t);
    }

    /** WuFuBean: count (packets opened with this type's cards), can_give, adc (latest openings), cards [{id, title, image, num, select}]. */
    static JsonElement cards(Api.Req r, int type) {
        JsonObject u = r.user();
        JsonArray cards = new JsonArray(), adc = new JsonArray();
        for (JsonObject k : kinds(r, type))
            cards.add(obj("id", k.get("id").getAsString(), "title", k.get("title"), "image", k.get("image"), "num", num(r, id(u), k), "select", false));
        int count = 0;
        JsonArray packets = r.store.table("red_packets");
        for (int i = packets.size() - 1; i >= 0; i--) {
            JsonObject p = packets.get(i).getAsJsonObject();
            if (!p.get("source").getAsString().equals("card" + type)) continue;
            JsonObject owner = r.store.byId("users", uid(p));
            String m = owner == null ? "" : owner.get("mobile").getAsString();
            if (count++ < 5) adc.add(WalletHandlers.masked(m) + " 开出" + p.get("amount").getAsString() + "元红包");
        }
        return obj("count", String.valueOf(count), "can_give", config(r, type).get("can_give"), "adc", adc, "cards", cards);
    }

    /** Gives one piece to a registered friend: needs the piece and gifting open. */
    static JsonElement give(Api.Req r) {
        JsonObject u = r.user();
        int type = type(r);
        String mobile = r.need("mobile", "请输入好友手机号");
        JsonObject kind = r.store.find("card_kinds", "id", r.need("id", "请选择要赠送的卡片"));
        if (kind == null || kind.get("type").getAsInt() != type || kind.get("idx").getAsInt() == 0) throw fail("卡片不存在");
        if (config(r, type).get("can_give").getAsInt() != 1) throw fail("暂未开放赠送");
        JsonObject friend = r.store.user(mobile);
        if (friend == null) throw fail("该手机号未注册");
        if (id(friend) == id(u)) throw fail("不能赠送给自己");
        if (num(r, id(u), kind) < 1) throw fail("卡片数量不足");
        addCard(r, id(u), kind, -1);
        addCard(r, id(friend), kind, 1);
        r.msg = "赠送成功";
        return null;
    }

    /** One of each of the five pieces makes one combined card. */
    static JsonElement combine(Api.Req r) {
        JsonObject u = r.user();
        List<JsonObject> k = kinds(r, type(r));
        for (int i = 1; i <= 5; i++) if (num(r, id(u), k.get(i)) < 1) throw fail("卡片不足，集齐五张才能合成");
        for (int i = 1; i <= 5; i++) addCard(r, id(u), k.get(i), -1);
        addCard(r, id(u), k.get(0), 1);
        r.msg = "合成成功";
        return null;
    }

    /** Spends a combined card on a new red packet (amount in the type's range) for the user; Member/1032 claims it. */
    static JsonElement open(Api.Req r) {
        JsonObject u = r.user();
        int type = type(r);
        JsonObject c = config(r, type), k = kinds(r, type).get(0);
        if (num(r, id(u), k) < 1) throw fail("没有可开启的合成卡");
        addCard(r, id(u), k, -1);
        long min = Math.round(c.get("min").getAsDouble() * 100), max = Math.round(c.get("max").getAsDouble() * 100);
        double amount = (min + RND.nextInt((int) (max - min + 1))) / 100.0;
        String host = r.server.host() + "/files/placeholder/";
        JsonObject p = r.store.insert("red_packets", obj("user_id", id(u), "title", type == 2 ? "五福红包" : "五行红包", "amount", amount,
                "status", 0, "source", "card" + type, "claimed", "", "background_no", host + "red_no.png", "background_yes", host + "red_yes.png"));
        return bean(p);
    }

    // ---- messages ----

    /** MessageListBean: the user's messages of one type, newest first, a page at a time; a page with none has no data list. */
    static JsonElement messages(Api.Req r) {
        JsonObject u = r.user();
        String type = r.s("type");
        if (!type.matches("[1-4]")) throw fail("消息类型错误");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : r.store.rows("messages", "user_id", id(u))) if (m.get("type").getAsString().equals(type)) l.add(m);
        l.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray d = new JsonArray();
        for (JsonObject m : l) {
            String t = m.get("time").getAsString();
            d.add(obj("id", m.get("id").getAsString(), "title", m.get("title"), "week",
                    t.substring(5, 10) + " " + WEEK[LocalDate.parse(t.substring(0, 10)).getDayOfWeek().ordinal()],
                    "content", m.get("content"), "thumb", m.get("thumb"), "read", m.get("read").getAsInt() == 1));
        }
        JsonArray page = r.page(d);
        return page.size() == 0 ? obj() : obj("data", page);
    }

    /** MessDetailsBean of one of the user's messages; reading it marks it read. */
    static JsonElement message(Api.Req r) {
        JsonObject u = r.user(), m = r.store.find("messages", "id", r.need("mid", "参数错误"));
        if (m == null || uid(m) != id(u)) throw fail("消息不存在");
        m.addProperty("read", 1);
        return obj("title", m.get("title"), "time", m.get("time"), "content", m.get("content"));
    }

    /** MessageSizeBean: unread counts by type. */
    static JsonElement unread(Api.Req r) {
        int[] n = new int[5];
        for (JsonObject m : r.store.rows("messages", "user_id", id(r.user()))) if (m.get("read").getAsInt() == 0) n[m.get("type").getAsInt()]++;
        return obj("order", n[1], "remind", n[2], "kf", n[3], "notice", n[4]);
    }

    static JsonElement readAll(Api.Req r) {
        for (JsonObject m : r.store.rows("messages", "user_id", id(r.user()))) m.addProperty("read", 1);
        r.msg = "已全部标为已读";
        return null;
    }
}
