/*
 * Presenter contract for attaching a view, detaching it, and checking attachment.
 */
package health.lm.com.component_base.base.mvp.inner;

/**
 * 基础presenter
 */
public interface IPresent<V> {
    void attachV(V v);

    void detachV();

    boolean hasV();
}
