// Stand-in for the app's backend server: account endpoints (captcha, SMS, login, register, agreements, app version).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static backend.Api.fail;
import static backend.Api.obj;

final class AccountHandlers {
    private static final Random RND = new Random();
    private static int captchaSerial;

    private AccountHandlers() {}

    static void register(Map<String, Api.Handler> h) {
        h.put("Utils/1001", AccountHandlers::agreements);
        h.put("Utils/1002", AccountHandlers::captcha);
        h.put("Utils/1003", AccountHandlers::sendSms);
        h.put("Utils/1007", AccountHandlers::appVersion);
        h.put("Member/1001", AccountHandlers::registerUser);
        h.put("Member/1002", AccountHandlers::loginPassword);
        h.put("Member/1003", AccountHandlers::loginWx);
        h.put("Member/1005", AccountHandlers::loginSms);
        h.put("Member/1006", AccountHandlers::pushId);
        h.put("Member/1008", AccountHandlers::changePassword);
        h.put("Member/1028", AccountHandlers::logout);
        h.put("Member/1035", AccountHandlers::deregister);
    }

    static JsonObject newUser(BackendServer s, String mobile, String pwd) {
        int id = s.store().nextId("users");
        return s.store().insert("users", obj("mobile", mobile, "pwd", pwd,
                "nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "avatar", s.host() + "/files/placeholder/avatar" + id + ".png",
                "invite_code", "U" + (10000 + id), "parent_id", 0, "unionid", "", "openid", "", "jp_code", ""));
    }

    /** LoginBean: token, uid, need, key. */
    private static JsonObject session(Api.Req r, JsonObject u) {
        return obj("token", r.store.login(u), "uid", u.get("id").getAsString(), "need", "0", "key", "");
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    private static JsonObject registered(Api.Req r, String mobile) {
        JsonObject u = r.store.user(mobile);
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    /** Accepts the last SMS code sent to the mobile once. */
    private static void checkSms(Api.Req r, String mobile) {
        String code = r.need("code", "请输入验证码");
        JsonObject s = r.store.sms.get(mobile);
        if (s == null || !s.get("code").getAsString().equals(code)) throw fail("验证码错误");
        if (s.get("used").getAsBoolean()) throw fail("验证码已失效，请重新获取");
        s.addProperty("used", true);
    }

    /** XieYiBean: data{about_us, user_agreement, privacy} as page URLs. */
    static JsonElement agreements(Api.Req r) {
        JsonObject d = new JsonObject();
        for (String k : r.store.root.getAsJsonObject("pages").keySet()) d.addProperty(k, r.server.host() + "/page/" + k);
        return obj("data", d);
    }

    /** TuCodeBean: url of an image showing a new captcha for the mobile. */
    static JsonElement captcha(Api.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        r.store.captchas.put(mobile, digits(4));
        return obj("url", r.server.host() + "/files/captcha/" + mobile + ".png?v=" + (++captchaSerial));
    }

    /** CodeEntity {mobile, type 1 login/password 2 register 3 bind phone, code = captcha}; CodeBean {exists, apple_check}. */
    static JsonElement sendSms(Api.Req r) {
        String mobile = r.need("mobile", "请输入手机号"), captcha = r.need("code", "请输入图形验证码"), type = r.s("type");
        if (!captcha.equalsIgnoreCase(r.store.captchas.get(mobile))) throw fail("图形验证码错误");
        boolean exists = r.store.user(mobile) != null;
        if ("1".equals(type) && !exists) throw fail("该手机号未注册");
        if ("2".equals(type) && exists) throw fail("该手机号已注册");
        r.store.captchas.remove(mobile);
        r.store.sms.put(mobile, obj("code", digits(6), "type", type, "used", false));
        r.msg = "验证码发送成功";
        return obj("exists", exists ? 1 : 0, "apple_check", "0");
    }

    /** AppUpdataEntity: status "1" with url and desc when the seed's app_version is newer than the one sent. */
    static JsonElement appVersion(Api.Req r) {
        JsonObject v = r.store.root.getAsJsonObject("app_version");
        String sent = r.s("version");
        if (sent.isEmpty() || compare(v.get("version").getAsString(), sent) <= 0) return obj("status", "0", "url", "", "desc", "");
        return obj("status", "1", "url", v.get("url").getAsString(), "desc", v.get("desc").getAsString());
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(x, i) - num(y, i);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        String s = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /** type 2: new account (optionally taking a pending WeChat identity by key); type 1: bind WeChat to an existing account. */
    static JsonElement registerUser(Api.Req r) {
        String type = r.s("type"), mobile = r.need("mobile", "请输入手机号"), key = r.s("key"), inviter = r.s("sharer_code");
        JsonObject wx = key.isEmpty() ? null : r.store.pendingWx.get(key);
        if (!key.isEmpty() && wx == null) throw fail("微信授权已失效，请重新登录");
        JsonObject u = r.store.user(mobile);
        if ("2".equals(type)) {
            if (u != null) throw fail("该手机号已注册");
            String pwd = r.need("pwd", "请输入密码");
            if (!pwd.equals(r.s("re_pwd"))) throw fail("两次输入的密码不一致");
            JsonObject parent = inviter.isEmpty() ? null : r.store.find("users", "invite_code", inviter);
            if (!inviter.isEmpty() && parent == null) throw fail("邀请码不存在");
            checkSms(r, mobile);
            u = newUser(r.server, mobile, pwd);
            if (parent != null) u.addProperty("parent_id", parent.get("id").getAsInt());
            if (wx != null && !wx.get("nickname").getAsString().isEmpty()) u.add("nickname", wx.get("nickname"));
            if (wx != null && !wx.get("headimgurl").getAsString().isEmpty()) u.add("avatar", wx.get("headimgurl"));
        } else if ("1".equals(type)) {
            if (u == null) throw fail("该手机号未注册");
            if (wx == null) throw fail("缺少微信授权");
            checkSms(r, mobile);
        } else {
            throw fail("参数错误");
        }
        if (wx != null) {
            u.add("unionid", wx.get("unionid"));
            u.add("openid", wx.get("openid"));
            r.store.pendingWx.remove(key);
        }
        r.msg = "注册成功";
        return session(r, u);
    }

    static JsonElement loginPassword(Api.Req r) {
        String mobile = r.need("mobile", "请输入手机号"), pwd = r.need("pwd", "请输入密码");
        JsonObject u = registered(r, mobile);
        if (!pwd.equals(u.get("pwd").getAsString())) throw fail("密码错误");
        return session(r, u);
    }

    /** A user holding the unionid gets a session; otherwise need "1" and a key that Member/1001 binds. */
    static JsonElement loginWx(Api.Req r) {
        String unionid = r.s("unionid").isEmpty() ? r.s("openid") : r.s("unionid");
        if (unionid.isEmpty()) throw fail("微信授权失败");
        JsonObject u = r.store.find("users", "unionid", unionid);
        if (u != null) return session(r, u);
        String key = UUID.randomUUID().toString().replace("-", "");
        r.store.pendingWx.put(key, obj("unionid", unionid, "openid", r.s("openid"), "nickname", r.s("nickname"), "headimgurl", r.s("headimgurl")));
        return obj("token", "", "uid", "", "need", "1", "key", key);
    }

    static JsonElement loginSms(Api.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        JsonObject u = registered(r, mobile);
        checkSms(r, mobile);
        return session(r, u);
    }

    static JsonElement pushId(Api.Req r) {
        r.user().addProperty("jp_code", r.s("jp_code"));
        return null;
    }

    /** New password by SMS code; the account's sessions end. */
    static JsonElement changePassword(Api.Req r) {
        String mobile = r.need("mobile", "请输入手机号"), pwd = r.need("password", "请输入新密码");
        JsonObject u = registered(r, mobile);
        checkSms(r, mobile);
        u.addProperty("pwd", pwd);
        r.store.logoutAll(u);
        r.msg = "修改成功";
        return null;
    }

    static JsonElement logout(Api.Req r) {
        r.user();
        r.store.tokens.remove(r.s("access_token"));
        r.msg = "退出成功";
        return null;
    }

    static JsonElement deregister(Api.Req r) {
        JsonObject u = r.user();
        r.store.logoutAll(u);
        r.store.remove("users", u);
        r.msg = "注销成功";
        return null;
    }
}
