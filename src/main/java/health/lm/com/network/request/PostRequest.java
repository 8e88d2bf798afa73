/*
 * Sends one POST per execute on a shared OkHttpClient, passing the json body through unchanged.
 * The reply is decoded in stages: the outer JSON's body string is decrypted by MyApi, parsed, and
 * checked for code 200. Then result_data is mapped by Gson to the type argument of the callback's
 * subclass. Each outcome is posted to the main looper. Failures carry -1 for a failed transport,
 * the HTTP status for a non-2xx reply, the reply's own code when it is not 200, and -2 for any
 * parse or decrypt error.
 */
package health.lm.com.network.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import health.lm.com.data.HttpCST;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;
import health.lm.com.network.utils.MyApi;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the encrypted message to the base URL (the system property backend.url when set, else
 * HttpCST.BASE_URL) and answers {"body": AES of {code, msg, result_data}} on the main thread.
 */
public class PostRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client shared by all requests, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String url;
    private String json = "";

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public <T> void execute(final SimpleCallBack<T> callBack) {
        // The system property is read on every call, so changing it affects the next request.
        String base = System.getProperty("backend.url", HttpCST.BASE_URL);
        // Plain concatenation with no separator added; the slash between base and path must come
        // from one of them.
        Request request = new Request.Builder().url(base + url).post(RequestBody.create(JSON, json)).build();
        // enqueue runs these callbacks on OkHttp worker threads, which is why every result is
        // posted to the main looper.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, -1, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // The HTTP status becomes the error code, e.g. a 500 reply gives code 500.
                        fail(callBack, response.code(), "网络错误 " + response.code());
                        return;
                    }
                    // A missing body key or a wrong JSON shape throws here and ends in the catch
                    // with -2.
                    String body = JsonParser.parseString(response.body().string()).getAsJsonObject().get("body").getAsString();
                    JsonObject reply = JsonParser.parseString(MyApi.getInstance().aesDecrypt(body)).getAsJsonObject();
                    int code = reply.get("code").getAsInt();
                    // A msg that is absent or JSON null becomes an empty string, which
                    // SimpleCallBack's default onError does not show.
                    String msg = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : "";
                    if (code != 200) {
                        fail(callBack, code, msg);
                        return;
                    }
                    JsonElement data = reply.get("result_data");
                    // A missing key, JSON null or an empty string all count as no data, and
                    // onSuccess then gets null.
                    boolean empty = data == null || data.isJsonNull()
                            || (data.isJsonPrimitive() && data.getAsString().isEmpty());
                    // E.g. a callback declared as new SimpleCallBack<UpLevelBean>() {} makes Gson
                    // build an UpLevelBean.
                    final T t = empty ? null : GSON.<T>fromJson(data, typeOf(callBack));
                    new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(t));
                } catch (Exception e) {
                    // onSuccess itself runs later on the main thread, so exceptions thrown inside
                    // it are not caught here.
                    fail(callBack, -2, "数据解析失败");
                } finally {
                    // Runs on every path, including the early returns, so the response is always
                    // closed.
                    response.close();
                }
            }
        });
    }

    private static Type typeOf(SimpleCallBack<?> callBack) {
        Type type = callBack.getClass().getGenericSuperclass();
        // Reads only the direct superclass: a parameterized one gives its first type argument,
        // while a raw one gives Object, and Gson then yields plain maps and lists.
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }

    private static void fail(SimpleCallBack<?> callBack, int code, String msg) {
        // Posting keeps onError on the main thread, where SimpleCallBack's default shows a Toast.
        new Handler(Looper.getMainLooper()).post(() -> callBack.onError(new ApiException(code, msg)));
    }
}
