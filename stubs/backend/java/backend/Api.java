// Stand-in for the app's backend server: the handler contract, request context and error type.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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

        /** The user the access_token belongs to. */
        public JsonObject user() {
            JsonObject u = store.userByToken(s("access_token"));
            if (u == null) throw new Fail(NEED_LOGIN, "请先登录");
            return u;
        }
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
