package health.lm.com.component_base.base.event;

public interface IBus {
    /**
     * Everything posted through IBus must extend AbsEvent and report an int tag.
     */
    abstract class AbsEvent {
        public abstract int getTag();
    }

    /**
     * 注册
     * @param subscriber 观察者
     */
    void register(Object subscriber);

    /**
     * 解绑
     * @param subscriber 观察者
     */
    void unregister(Object subscriber);

    /**
     * 发送事件
     * @param event 事件
     */
    void post(AbsEvent event);

    /**
     * 发送事件(黏性)
     * @param event 事件
     */
    void postSticky(AbsEvent event);
}
