// Stand-in for OkGo's PostRequest: form or multipart POST over OkHttp 3, async, callbacks on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Collects parameters, then execute() builds the URL and body and queues the POST on one shared
 * OkHttpClient; each result is handed to the main looper, where a 2xx status goes to onSuccess and
 * any other status or an IOException goes to onError.
 */
public class PostRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private Object tag;
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();
    private boolean multipart;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        params.add(new String[]{key, value});
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> list) {
        for (File f : list) files.add(new Object[]{key, f});
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    /** With the System property backend.url set, its scheme, host and port replace the URL's. */
    private HttpUrl target() {
        HttpUrl u = HttpUrl.get(url);
        String backend = System.getProperty("backend.url");
        if (backend == null) return u;
        HttpUrl b = HttpUrl.get(backend);
        return u.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
    }

    private RequestBody body() {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (String[] p : params) fb.add(p[0], p[1]);
            return fb.build();
        }
        // Multipart is used when isMultipart(true) was set or any file was added, and each file
        // part is sent as application/octet-stream.
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] p : params) mb.addFormDataPart(p[0], p[1]);
        for (Object[] f : files) {
            File file = (File) f[1];
            mb.addFormDataPart((String) f[0], file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return mb.build();
    }

    public void execute(final StringCallback callback) {
        Request request = new Request.Builder().url(target()).tag(tag).post(body()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Response<String> r = new Response<>(null, null, e);
                MAIN.post(() -> callback.onError(r));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) throws IOException {
                String text = raw.body().string();
                Response<String> r = new Response<>(text, raw, null);
                MAIN.post(() -> {
                    if (raw.isSuccessful()) callback.onSuccess(r);
                    else callback.onError(r);
                });
            }
        });
    }
}
