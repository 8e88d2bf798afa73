package health.lm.com.component_base.base.mvp.fragment;

import health.lm.com.component_base.base.mvp.inner.IPresent;

/**
 * Base of XLazyListFragment. No screen extends either, so nothing is added to XFragment.
 */
public abstract class XLazyFragment<P extends IPresent> extends XFragment<P> {
}
