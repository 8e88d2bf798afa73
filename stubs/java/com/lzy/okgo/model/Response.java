// Stand-in for OkGo's Response: body, the OkHttp response and any failure.
package com.lzy.okgo.model;

/**
 * Bundles a call's outcome; message() and toString() read the HTTP response when one came,
 * otherwise the failure.
 */
public final class Response<T> {
    private final T body;
    private final okhttp3.Response raw;
    private final Throwable exception;

    public Response(T body, okhttp3.Response raw, Throwable exception) {
        this.body = body;
        this.raw = raw;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public String message() {
        return raw != null ? raw.message() : exception.getMessage();
    }

    @Override
    public String toString() {
        return raw != null ? raw.toString() : String.valueOf(exception);
    }
}
