// Stand-in for the app's backend server: JDK HttpServer speaking the app's AES envelope protocol.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {
    static final String KEY = "PLACEHOLDER_AES_KEY_32_BYTES_XXX", IV = "PLACEHOLDER_IV16";
    static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final HttpServer http;
    private final Store store;
    private final String host;
    final Map<String, Api.Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store();
        for (String part : new String[]{"seed", "seed-shop", "seed-goods", "seed-order", "seed-mine", "seed-wallet", "seed-activity"}) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + part + ".json")) {
                store.add(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{{host}}", host));
            }
        }
        AccountHandlers.register(handlers);
        ShopHandlers.register(handlers);
        GoodsHandlers.register(handlers);
        OrderHandlers.register(handlers);
        MineHandlers.register(handlers);
        WalletHandlers.register(handlers);
        ActivityHandlers.register(handlers);
        http.createContext("/api/", ex -> answer(ex, "application/json; charset=utf-8", api(read(ex))));
        http.createContext("/api/upload", ex -> answer(ex, "application/json; charset=utf-8", upload(ex)));
        http.createContext("/files/", this::file);
        http.createContext("/page/", this::page);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in at " + s.baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }

    public String host() { return host; }

    public String baseUrl() { return host + "/api/"; }

    public void stop() { http.stop(0); }

    public Store store() { return store; }

    // ---- test-only inbox and hooks (what the SMS gateway and captcha would show a person) ----

    public String lastSmsCode(String mobile) {
        synchronized (store) {
            JsonObject s = store.sms.get(mobile);
            return s == null ? null : s.get("code").getAsString();
        }
    }

    public String lastCaptcha(String mobile) {
        synchronized (store) { return store.captchas.get(mobile); }
    }

    /** Serves bytes at /files/name, as publishing a release file would. */
    public void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    /** Adds a registered user; returns its row. */
    public JsonObject addUser(String mobile, String pwd) {
        synchronized (store) { return AccountHandlers.newUser(this, mobile, pwd); }
    }

    /** Opens a session for a registered user, as a login would; returns the access token. */
    public String tokenFor(String mobile) {
        synchronized (store) { return store.login(store.user(mobile)); }
    }

    /** The payment servers' notification (WeChat: the prepayId; Alipay: aliPayNotify): the recharge or order with this sn is paid. */
    public void payNotify(String sn) {
        synchronized (store) {
            if (!WalletHandlers.paid(store, sn)) GoodsHandlers.paid(store, sn);
        }
    }

    public void aliPayNotify(String orderInfo) {
        payNotify(orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1"));
    }

    // ---- protocol ----

    byte[] api(byte[] raw) {
        JsonObject reply;
        synchronized (store) {
            try {
                JsonObject req = JsonParser.parseString(decrypt(JsonParser.parseString(
                        new String(raw, StandardCharsets.UTF_8)).getAsJsonObject().get("body").getAsString())).getAsJsonObject();
                String route = req.get("module").getAsString() + "/" + req.get("interface").getAsString();
                Api.Handler h = handlers.get(route);
                if (h == null) throw new Api.Fail(404, "接口不存在: " + route);
                JsonObject data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
                Api.Req r = new Api.Req(data, store, this);
                JsonElement result = h.handle(r);
                reply = Api.obj("code", 200, "msg", r.msg, "result_data", result == null ? new JsonObject() : result);
            } catch (Api.Fail f) {
                reply = Api.obj("code", f.code, "msg", f.getMessage());
            } catch (RuntimeException e) {
                reply = Api.obj("code", 400, "msg", "Bad request: " + e);
            }
        }
        return Api.obj("body", encrypt(reply.toString())).toString().getBytes(StandardCharsets.UTF_8);
    }

    public static String encrypt(String plain) {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String b64) {
        return new String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(b64)), StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
            return c.doFinal(in);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES " + e.getMessage(), e);
        }
    }

    // ---- uploads and files ----

    /** multipart/form-data: text fields plus file parts; answers plain JSON with the stored files' URLs. */
    private byte[] upload(HttpExchange ex) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(read(ex), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        JsonArray urls = new JsonArray();
        Map<String, byte[]> got = new java.util.LinkedHashMap<>();
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), body = part.substring(h + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            String name = attr(head, "name"), fn = attr(head, "filename");
            if (fn == null) fields.put(name, new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            else got.put(fn, body.getBytes(StandardCharsets.ISO_8859_1));
        }
        synchronized (store) {
            if (store.userByToken(fields.getOrDefault("access_token", "")) == null)
                return Api.obj("code", Api.NEED_LOGIN, "msg", "请先登录").toString().getBytes(StandardCharsets.UTF_8);
        }
        for (Map.Entry<String, byte[]> f : got.entrySet()) {
            String fn = f.getKey(), stored = "up" + (files.size() + 1) + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "");
            files.put(stored, f.getValue());
            urls.add(host + "/files/" + stored);
        }
        return Api.obj("code", 200, "msg", "ok", "result_data", Api.obj("upload_list", urls)).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] b = files.get(name);
        if (b == null && name.startsWith("placeholder/")) b = png(solid(name), 240, 240, null);
        if (b == null && name.startsWith("captcha/")) b = png(new Color(0xEEEEEE), 120, 48, lastCaptcha(name.substring(8).replace(".png", "")));
        if (b == null) {
            answer(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        answer(ex, type == null ? "application/octet-stream" : type, b);
    }

    /** The seed's "pages" (agreement, privacy, about) as HTML. */
    private void page(HttpExchange ex) throws IOException {
        JsonObject p;
        synchronized (store) {
            JsonElement e = store.root.getAsJsonObject("pages").get(ex.getRequestURI().getPath().substring("/page/".length()));
            p = e == null ? null : e.getAsJsonObject();
        }
        if (p == null) {
            answer(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + p.get("title").getAsString() + "</title></head><body><h3>"
                + p.get("title").getAsString() + "</h3>" + p.get("content").getAsString() + "</body></html>";
        answer(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static Color solid(String name) {
        return Color.getHSBColor((name.hashCode() & 0xFFFF) / 65536f, 0.45f, 0.9f);
    }

    /** A solid PNG; with text, its digits drawn as seven-segment figures (no fonts needed). */
    static byte[] png(Color bg, int w, int h, String digits) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0x333366));
        for (int i = 0; digits != null && i < digits.length(); i++) {
            int m = SEGMENTS[digits.charAt(i) - '0'], x = 12 + i * 26, y = 8, s = 16, t = 3;
            if ((m & 1) != 0) g.fillRect(x, y, s, t);
            if ((m & 2) != 0) g.fillRect(x + s - t, y, t, s);
            if ((m & 4) != 0) g.fillRect(x + s - t, y + s, t, s);
            if ((m & 8) != 0) g.fillRect(x, y + 2 * s - t, s, t);
            if ((m & 16) != 0) g.fillRect(x, y + s, t, s);
            if ((m & 32) != 0) g.fillRect(x, y, t, s);
            if ((m & 64) != 0) g.fillRect(x, y + s - 1, s, t);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- HTTP plumbing ----

    private static byte[] read(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static void answer(HttpExchange ex, String type, byte[] body) throws IOException {
        answer(ex, 200, type, body);
    }

    private static void answer(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
