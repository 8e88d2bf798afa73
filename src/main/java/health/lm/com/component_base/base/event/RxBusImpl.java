/*
 * Adapts the IBus contract to the default RxBus instance by forwarding unregister, post and
 * postSticky, and adds typed subscribe and sticky-subscribe calls that take an observer and an
 * optional tag. The private constructor means the one shared instance is reached through get().
 */
package health.lm.com.component_base.base.event;

import com.blankj.rxbus.RxBus;

public class RxBusImpl implements IBus {

    @Override
    public void unregister(Object subscriber) {
        RxBus.getDefault().unregister(subscriber);
    }

    @Override
    public void post(AbsEvent event) {
        RxBus.getDefault().post(event);
    }

    @Override
    public void postSticky(AbsEvent event) {
        RxBus.getDefault().postSticky(event);
    }

    @Override
    public void register(Object subscriber) {

    }

    /**
     * RxBus keeps the callback against the observer object, so each subscription needs a matching
     * unregister(observer).
     */
    public <T extends AbsEvent> void subscribe(Object observer, RxBus.Callback<T> callback) {
        RxBus.getDefault().subscribe(observer, callback);
    }

    public <T extends AbsEvent> void subscribe(Object observer, String tag, RxBus.Callback<T> callback) {
        RxBus.getDefault().subscribe(observer, tag, callback);
    }

    public <T extends AbsEvent> void subscribeSticky(Object observer, RxBus.Callback<T> callback) {
        RxBus.getDefault().subscribeSticky(observer, callback);
    }

    public <T extends AbsEvent> void subscribeSticky(Object observer, String tag, RxBus.Callback<T> callback) {
        RxBus.getDefault().subscribeSticky(observer, tag, callback);
    }

    private RxBusImpl() {
    }

    /*bus的静态内部类单例模式 线程安全*/
    private static class Holder {
        /**
         * Created on the first get() call, when the JVM first initializes Holder.
         */
        private static final RxBusImpl instance = new RxBusImpl();
    }

    public static RxBusImpl get() {
        return Holder.instance;
    }

}
