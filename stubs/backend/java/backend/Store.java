// Stand-in for the app's backend server: the in-memory data store, filled from the /backend/seed*.json files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Tables are JSON arrays of objects under the seed's top-level keys; rows carry an int "id". */
public class Store {
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, JsonObject> sms = new HashMap<>();
    final Map<String, JsonObject> pendingWx = new HashMap<>();

    public final JsonObject root = new JsonObject();

    /** Adds the top-level tables of one seed file. */
    void add(String seedJson) {
        JsonParser.parseString(seedJson).getAsJsonObject().entrySet().forEach(e -> root.add(e.getKey(), e.getValue()));
    }

    public JsonArray table(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The rows whose key holds this int value. */
    public List<JsonObject> rows(String table, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (e.getAsJsonObject().get(key).getAsInt() == value) out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject byId(String table, int id) {
        return find(table, "id", String.valueOf(id));
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId(table));
        table(table).add(row);
        return row;
    }

    public void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    public JsonObject user(String mobile) {
        return mobile.isEmpty() ? null : find("users", "mobile", mobile);
    }

    public JsonObject userByToken(String token) {
        Integer uid = tokens.get(token);
        return uid == null ? null : byId("users", uid);
    }

    /** Opens a session for the user and returns its access token. */
    public String login(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.get("id").getAsInt());
        return t;
    }

    public void logoutAll(JsonObject user) {
        int id = user.get("id").getAsInt();
        for (Iterator<Integer> it = tokens.values().iterator(); it.hasNext(); ) if (it.next() == id) it.remove();
    }
}
