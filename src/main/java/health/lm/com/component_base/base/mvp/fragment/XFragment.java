/*
 * Fragment counterpart of the base activity. onCreateView inflates getLayoutId, binds views and
 * takes the host activity as context, and onViewCreated then calls initData. View bindings are
 * released in onDestroyView, while the presenter and the destroyed signal last until onDestroy. So
 * they outlive a view that is torn down and rebuilt. The presenter comes lazily from newP through
 * getP, and bindToLife ends Rx streams when the fragment itself is destroyed.
 */
package health.lm.com.component_base.base.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import health.lm.com.component_base.base.mvp.inner.IPresent;
import health.lm.com.component_base.base.mvp.inner.IView;
import io.reactivex.subjects.PublishSubject;

/**
 * 基础Fragment: inflates and binds the layout, then calls initData once the view exists.
 */
public abstract class XFragment<P extends IPresent> extends Fragment implements IView<P> {
    protected Context context;
    private P p;
    private Unbinder unbinder;
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // context is the host activity and is set only here, so empty() must not be called before
        // the view is created.
        context = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, and again every time the fragment's view is recreated.
        initData(savedInstanceState);
    }

    public P getP() {
        // newP may return null; nothing is attached then, and the next call retries.
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    /**
     * A new empty-list view on every call, for BaseQuickAdapter.setEmptyView.
     */
    protected View empty() {
        TextView view = new TextView(context);
        view.setText("暂无数据");
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 120, 0, 120);
        return view;
    }

    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, false, null);
    }

    public void gotoActivity(Class<?> clz, boolean finishCurrent, Bundle bundle) {
        // getActivity() supplies the intent's context, so the fragment must be attached when this
        // runs.
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finishCurrent) {
            // Closes the whole host activity, not only this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling keeps a repeated call from unbinding the same bindings twice.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bound streams end only at fragment destruction, not when just the view goes away.
        destroyed.onNext(this);
        if (p != null) {
            p.detachV();
        }
    }

    @Override
    public int getOptionsMenuId() {
        return 0;
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void bindUI(View rootView) {
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return RxLifecycle.bind(destroyed);
    }
}
