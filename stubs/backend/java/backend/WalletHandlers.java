// Stand-in for the app's backend server: wallet, team, invitation and parcel.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Api.fail;
import static backend.Api.id;
import static backend.Api.newest;
import static backend.Api.now;
import static backend.Api.obj;

final class WalletHandlers {
    static final String[] FIELDS = {"", "money", "score", "bonus", "cs_money"}, NAMES = {"", "余额", "积分", "奖金", "创始钱包余额"};

    private WalletHandlers() {}

    static void register(Map<String, Api.Handler> h) {
        h.put("Member/1013", WalletHandlers::bind);
        h.put("Member/1014", WalletHandlers::info);
        h.put("Member/1015", WalletHandlers::withdraw);
        h.put("Member/1016", WalletHandlers::coupons);
        h.put("Member/1017", WalletHandlers::recharge);
        h.put("Member/1019", WalletHandlers::records);
        h.put("Member/1022", WalletHandlers::team);
        h.put("Member/1030", WalletHandlers::ranking);
        h.put("Member/1023", WalletHandlers::regions);
        h.put("Member/1029", WalletHandlers::applyParcel);
    }

    /** The user's wallet row, created with zeros when missing. */
    static JsonObject wallet(Store s, int uid) {
        JsonObject w = s.find("wallets", "user_id", String.valueOf(uid));
        return w != null ? w : s.insert("wallets", obj("user_id", uid, "money", "0.00", "score", 0, "bonus", "0.00",
                "cs_money", "0.00", "packet", "0.00", "achievement", "0.00"));
    }

    /** Adds delta to balance type (1 money, 2 score, 3 bonus, 4 cs_money) with a record; fails below zero. */
    static void change(Store s, int uid, int type, String delta, String desc) {
        JsonObject w = wallet(s, uid);
        BigDecimal d = new BigDecimal(delta.replace("+", "")), v = new BigDecimal(w.get(FIELDS[type]).getAsString()).add(d);
        if (v.signum() < 0) throw fail(NAMES[type] + "不足");
        if (type == 2) w.addProperty(FIELDS[type], v.intValue());
        else w.addProperty(FIELDS[type], v.setScale(2).toPlainString());
        String shown = type == 2 ? String.valueOf(d.intValue()) : d.setScale(2).toPlainString();
        s.insert("wallet_records", obj("user_id", uid, "type", type, "amount", (d.signum() >= 0 ? "+" : "") + shown, "desc", desc, "time", now()));
    }

    /** The payment server's notice for an order number: a recharge ("CZ…") is marked paid once and credited. */
    static boolean paid(Store s, String sn) {
        JsonObject r = s.find("recharges", "order_sn", sn);
        if (r == null) return false;
        if (r.get("status").getAsInt() == 0) {
            r.addProperty("status", 1);
            change(s, r.get("user_id").getAsInt(), 1, r.get("amount").getAsString(), "余额充值");
        }
        return true;
    }

    private static BigDecimal amount(Api.Req r, String msg) {
        try {
            BigDecimal a = new BigDecimal(r.need("amount", msg));
            if (a.signum() > 0 && a.scale() <= 2) return a.setScale(2);
        } catch (NumberFormatException ignored) {
        }
        throw fail(msg);
    }

    private static JsonObject account(Store s, int uid, int type) {
        for (JsonElement e : s.table("withdraw_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("user_id").getAsInt() == uid && a.get("type").getAsInt() == type) return a;
        }
        return null;
    }

    /** TiXianMessBean and CashInfoBean: balance, tip and the bound withdrawal accounts. */
    static JsonElement info(Api.Req r) {
        int uid = id(r.user());
        JsonObject wx = account(r.store, uid, 1), ali = account(r.store, uid, 2), bank = account(r.store, uid, 3);
        return obj("money", wallet(r.store, uid).get("money").getAsString(), "tip", r.store.root.get("wallet_tip").getAsString(),
                "wx_is_bind", wx == null ? 0 : 1, "ali_is_bind", ali == null ? 0 : 1, "bank_is_bind", bank == null ? 0 : 1,
                "wx", wx == null ? new JsonObject() : obj("openid", wx.get("openid").getAsString(), "account", wx.get("account").getAsString()),
                "ali", ali == null ? new JsonObject() : obj("account", ali.get("account").getAsString()),
                "bank", bank == null ? new JsonObject() : obj("title", bank.get("title").getAsString(), "account", bank.get("account").getAsString(),
                        "name", bank.get("name").getAsString(), "deposit", bank.get("deposit").getAsString()),
                "ali_info", "apiname=com.alipay.account.auth&app_id=2021000000000000&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + uid);
    }

    /** Binds (or re-binds) the withdrawal account of a type: 1 WeChat, 2 Alipay (QR image + openid), 3 bank card. */
    static JsonElement bind(Api.Req r) {
        int uid = id(r.user());
        String type = r.need("type", "请选择账号类型");
        JsonObject row;
        if ("1".equals(type) || "2".equals(type)) {
            row = obj("account", r.need("account", "请上传收款码"), "name", "", "title", "", "deposit", "",
                    "openid", r.need("openid", "1".equals(type) ? "请先绑定微信" : "请先绑定支付宝"));
        } else if ("3".equals(type)) {
            String title = r.need("title", "请输入你的银行名称"), card = r.need("account", "请输入你的银行卡号");
            row = obj("account", card, "name", r.need("name", "请输入你的姓名"), "title", title, "deposit", r.need("deposit", "请输入你的开户行"), "openid", "");
        } else {
            throw fail("账号类型错误");
        }
        JsonObject old = account(r.store, uid, Integer.parseInt(type));
        if (old != null) r.store.remove("withdraw_accounts", old);
        row.addProperty("user_id", uid);
        row.addProperty("type", Integer.parseInt(type));
        r.store.insert("withdraw_accounts", row);
        r.msg = "绑定成功";
        return null;
    }

    /** A withdrawal: at most the balance, to a bound account, with an optional unused coupon of the user. */
    static JsonElement withdraw(Api.Req r) {
        int uid = id(r.user());
        String type = r.need("type", "请选择提现方式"), couponId = r.s("coupon_id");
        BigDecimal a = amount(r, "请输入正确的提现金额");
        if (a.compareTo(new BigDecimal(wallet(r.store, uid).get("money").getAsString())) > 0) throw fail("提现金额不能超过余额");
        if (!type.matches("[123]") || account(r.store, uid, Integer.parseInt(type)) == null) throw fail("请先绑定提现账号");
        JsonObject c = couponId.isEmpty() || "0".equals(couponId) ? null : r.store.find("withdraw_coupons", "id", couponId);
        if (c != null && c.get("user_id").getAsInt() != uid) c = null;
        if (!couponId.isEmpty() && !"0".equals(couponId) && c == null) throw fail("提现券不存在");
        if (c != null && c.get("used").getAsInt() == 1) throw fail("提现券已使用");
        change(r.store, uid, 1, a.negate().toPlainString(), "提现");
        BigDecimal arrive = c == null ? a : a.add(new BigDecimal(c.get("amount").getAsString()));
        if (c != null) c.addProperty("used", 1);
        r.store.insert("withdrawals", obj("user_id", uid, "type", Integer.parseInt(type), "amount", a.toPlainString(),
                "coupon_id", c == null ? 0 : c.get("id").getAsInt(), "arrive", arrive.setScale(2).toPlainString(), "status", 0, "time", now()));
        r.msg = "提现申请已提交";
        return null;
    }

    /** TiXianQuanListBean: the user's unused withdrawal coupons. */
    static JsonElement coupons(Api.Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject c : r.store.rows("withdraw_coupons", "user_id", id(r.user())))
            if (c.get("used").getAsInt() == 0)
                data.add(obj("id", c.get("id").getAsString(), "title", c.get("title").getAsString(),
                        "amount", c.get("amount").getAsString(), "expire_time", c.get("expire_time").getAsString()));
        return obj("data", data);
    }

    /** PayMessBean for an unpaid recharge; the balance rises on the payment server's notice (paid). */
    static JsonElement recharge(Api.Req r) {
        int uid = id(r.user());
        String type = r.s("type");
        if (!"1".equals(type) && !"2".equals(type)) throw fail("请选择支付方式");
        BigDecimal a = amount(r, "请输入正确的充值金额");
        String sn = "CZ" + System.currentTimeMillis() + r.store.nextId("recharges");
        r.store.insert("recharges", obj("user_id", uid, "order_sn", sn, "type", Integer.parseInt(type), "amount", a.toPlainString(), "status", 0, "time", now()));
        String nonce = UUID.randomUUID().toString().replace("-", "");
        long ts = System.currentTimeMillis() / 1000;
        JsonObject wx = obj("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", sn, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", Integer.toHexString((sn + nonce + ts).hashCode()).toUpperCase());
        return obj("order_sn", sn, "pay_ali", "out_trade_no=" + sn + "&total_amount=" + a.toPlainString() + "&subject=余额充值", "pay_wx", wx);
    }

    /** PriceMXListBean: the user's records of one type (1 余额, 2 积分, 3 奖金, 4 创始), newest first, paged. */
    static JsonElement records(Api.Req r) {
        int uid = id(r.user());
        String type = r.need("type", "参数错误");
        JsonArray all = new JsonArray();
        for (JsonObject o : r.store.rows("wallet_records", "user_id", uid))
            if (o.get("type").getAsString().equals(type)) all.add(obj("desc", o.get("desc").getAsString(), "time", o.get("time").getAsString(), "amount", o.get("amount").getAsString()));
        return obj("data", r.page(newest(all)));
    }

    static String masked(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** MyTeamListBean: the users this user invited (parent_id), with their sales and own team size; also the invite list. */
    static JsonElement team(Api.Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject u : r.store.rows("users", "parent_id", id(r.user())))
            data.add(obj("avatar", u.get("avatar").getAsString(), "nickname", u.get("nickname").getAsString(),
                    "ac", "销售额：" + wallet(r.store, id(u)).get("achievement").getAsString(), "sign", masked(u.get("mobile").getAsString()),
                    "team_num", r.store.rows("users", "parent_id", id(u)).size()));
        return obj("data", data);
    }

    /** TeamPHBean: users ranked by team achievement (top 10) and this user's own place. */
    static JsonElement ranking(Api.Req r) {
        int me = id(r.user());
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : r.store.table("users")) users.add(e.getAsJsonObject());
        users.sort((x, y) -> new BigDecimal(wallet(r.store, id(y)).get("achievement").getAsString())
                .compareTo(new BigDecimal(wallet(r.store, id(x)).get("achievement").getAsString())));
        JsonArray data = new JsonArray();
        int place = 0;
        for (int i = 0; i < users.size(); i++) {
            JsonObject u = users.get(i);
            if (id(u) == me) place = i + 1;
            if (i < 10) data.add(obj("avatar", u.get("avatar").getAsString(), "nickname", u.get("nickname").getAsString(),
                    "achievement", wallet(r.store, id(u)).get("achievement").getAsString()));
        }
        return obj("msg_one", "我的团队业绩：" + wallet(r.store, me).get("achievement").getAsString(), "msg_two", "当前排名：第" + place + "名", "data", data);
    }

    /** BaoGuoBean: the regions under pid (provinces without pid) with their parcel counts. */
    static JsonElement regions(Api.Req r) {
        r.user();
        int pid = r.s("pid").isEmpty() ? 0 : Integer.parseInt(r.s("pid"));
        if (pid != 0 && r.store.byId("regions", pid) == null) throw fail("地区不存在");
        JsonArray data = new JsonArray();
        for (JsonObject g : r.store.rows("regions", "pid", pid))
            data.add(obj("id", g.get("id").getAsString(), "name", g.get("name").getAsString(), "package", g.get("package").getAsString()));
        return obj("data", data);
    }

    /** Applies for the parcels of a region, once per user and region. */
    static JsonElement applyParcel(Api.Req r) {
        int uid = id(r.user());
        String id = r.need("region_id", "请选择地区");
        JsonObject g = r.store.find("regions", "id", id);
        if (g == null) throw fail("地区不存在");
        for (JsonObject a : r.store.rows("parcel_applies", "user_id", uid))
            if (a.get("region_id").getAsString().equals(id)) throw fail("您已申请过该地区");
        r.store.insert("parcel_applies", obj("user_id", uid, "region_id", g.get("id").getAsInt(), "time", now()));
        r.msg = "申请成功";
        return null;
    }
}
