// Stand-in for blankj RxBus: an event bus over an RxJava 2 subject, delivering on the main thread; posts carry no tag, so only untagged subscribers hear them.
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> sticky = new LinkedHashMap<>();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /**
     * Events only go out untagged here; the library also has post(event, tag) and
     * postSticky(event, tag).
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    public void postSticky(Object event) {
        synchronized (sticky) {
            sticky.put(event.getClass(), event);
        }
        post(event);
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscribe(subscriber, "", callback);
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        listen(subscriber, tag, callback, bus);
    }

    public <T> void subscribeSticky(Object subscriber, Callback<T> callback) {
        subscribeSticky(subscriber, "", callback);
    }

    public <T> void subscribeSticky(Object subscriber, String tag, Callback<T> callback) {
        List<Object> past;
        synchronized (sticky) {
            past = new ArrayList<>(sticky.values());
        }
        listen(subscriber, tag, callback, Observable.fromIterable(past).concatWith(bus));
    }

    public synchronized void unregister(Object subscriber) {
        CompositeDisposable d = subscriptions.remove(subscriber);
        if (d != null) d.dispose();
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> void listen(Object subscriber, String tag, Callback<T> callback, Observable<Object> source) {
        Class<?> type = eventType(callback);
        CompositeDisposable d = subscriptions.get(subscriber);
        if (d == null) subscriptions.put(subscriber, d = new CompositeDisposable());
        d.add(source.filter(e -> tag.isEmpty() && type.isInstance(e))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> callback.onEvent((T) e)));
    }

    private static Class<?> eventType(Callback<?> callback) {
        Type t = callback.getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
            if (arg instanceof Class) return (Class<?>) arg;
        }
        return Object.class;
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
