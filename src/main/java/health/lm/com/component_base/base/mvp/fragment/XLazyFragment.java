package health.lm.com.component_base.base.mvp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import health.lm.com.component_base.base.mvp.inner.IPresent;

/**
 * Like XFragment, but initData runs the first time the fragment is visible.
 */
public abstract class XLazyFragment<P extends IPresent> extends XFragment<P> {
    private boolean viewReady;
    private boolean loaded;
    private Bundle savedState;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewReady = true;
        loaded = false;
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }

    private void lazyLoad() {
        if (viewReady && !loaded && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            initData(savedState);
        }
    }
}
