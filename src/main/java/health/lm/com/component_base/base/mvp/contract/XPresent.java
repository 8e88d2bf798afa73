/*
 * Presenter base that keeps its view in a WeakReference, so a presenter outliving its screen does
 * not keep it in memory. getV gives null once the view is detached or collected, and hasV lets
 * callers check that before using it.
 */
package health.lm.com.component_base.base.mvp.contract;

import health.lm.com.component_base.base.mvp.inner.IPresent;
import health.lm.com.component_base.base.mvp.inner.IView;

import java.lang.ref.WeakReference;

/**
 * 基础presenter: holds its screen weakly between attachV and detachV.
 */
public class XPresent<V extends IView> implements IPresent<V> {
    private WeakReference<V> v;

    @Override
    public void attachV(V view) {
        v = new WeakReference<>(view);
    }

    @Override
    public void detachV() {
        if (v != null) {
            // Clearing and nulling makes hasV false at once, without waiting for garbage
            // collection.
            v.clear();
            v = null;
        }
    }

    @Override
    public boolean hasV() {
        return v != null && v.get() != null;
    }

    protected V getV() {
        return v == null ? null : v.get();
    }
}
