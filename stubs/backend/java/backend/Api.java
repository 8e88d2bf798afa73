// Stand-in for the app's backend server: the handler contract, request context and error type.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Api {
    private Api() {}

    /** One (module, interface) operation; returns result_data. */
    public interface Handler {
        JsonElement handle(Req r);
    }

    /** A non-200 answer. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final int NEED_LOGIN = 1001;
    public static final int ERROR = 201;

    public static Fail fail(String msg) {
        return new Fail(ERROR, msg);
    }

    /** A decrypted request: its data plus the store and server it runs against. */
    public static class Req {
        public final JsonObject data;
        public final Store store;
        public final BackendServer server;
        /** The answer's msg on success. */
        public String msg = "ok";

        Req(JsonObject data, Store store, BackendServer server) {
            this.data = data;
            this.store = store;
            this.server = server;
        }

        /** The value under key as a trimmed string, "" when absent or null. */
        public String s(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
        }

        public String need(String key, String msg) {
            String v = s(key);
            if (v.isEmpty()) throw fail(msg);
            return v;
        }

        /** The rows of one page: page (from 1, default 1) and page_size (default 10) from the request. */
        public JsonArray page(JsonArray all) {
            int page, size;
            try {
                page = Math.max(1, s("page").isEmpty() ? 1 : Integer.parseInt(s("page")));
                size = s("page_size").isEmpty() ? 10 : Integer.parseInt(s("page_size"));
            } catch (NumberFormatException e) {
                throw fail("分页参数错误");
            }
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
            return out;
        }

        /** The user the access_token belongs to. */
        public JsonObject user() {
            JsonObject u = store.userByToken(s("access_token"));
            if (u == null) throw new Fail(NEED_LOGIN, "请先登录");
            return u;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    /** The value under k as a string, "" when absent or null. */
    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The value under k as a whole number, 0 when absent, null or "". */
    static int num(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    /** The rows in the opposite order: tables keep insertion order, so this puts the newest first. */
    static JsonArray newest(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) out.add(rows.get(i));
        return out;
    }

    /** Builds a JsonObject from key, value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }
}
