/*
 * Base activity for MVP screens. onCreate fills the context fields, creates the permission helper,
 * sets the layout from getLayoutId, binds views and then calls initData. onDestroy emits on the
 * destroyed subject and then releases the presenter and view bindings. bindToLife ties Rx streams
 * to that subject, so they end with the activity. Navigation helpers and an empty-list placeholder
 * round it out.
 */
package health.lm.com.component_base.base.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import health.lm.com.component_base.base.mvp.inner.IPresent;
import health.lm.com.component_base.base.mvp.inner.IView;
import io.reactivex.subjects.PublishSubject;

/**
 * 基础Activity: sets the layout, binds the views, then calls initData. The presenter is made on the
 * first getP() and detached in onDestroy.
 */
public abstract class XActivity<P extends IPresent> extends AppCompatActivity implements IView<P> {
    protected Context context;
    protected Activity mActivity;
    protected RxPermissions rxPermissions;
    private P p;
    private Unbinder unbinder;
    /**
     * Emits once, in onDestroy; streams composed with bindToLife stop on that item.
     */
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mActivity = this;
        rxPermissions = new RxPermissions(this);
        setContentView(getLayoutId());
        // Binding has to follow setContentView so the annotated views already exist.
        unbinder = ButterKnife.bind(this);
        // Runs last, so subclasses can use bound views, rxPermissions and getP inside initData.
        initData(savedInstanceState);
    }

    public P getP() {
        // newP may return null; then nothing is attached, and the next call tries newP again.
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
        TextView view = new TextView(this);
        view.setText("暂无数据");
        view.setGravity(Gravity.CENTER);
        // Top and bottom padding is 120 raw pixels, not dp, so it looks smaller on dense screens.
        view.setPadding(0, 120, 0, 120);
        return view;
    }

    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, false, null);
    }

    public void gotoActivity(Class<?> clz, boolean finishCurrent, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // finish runs after startActivity, so the new screen is already requested when this one
        // closes.
        if (finishCurrent) {
            finish();
        }
    }

    public void gotoActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emits before the presenter is detached, so bound streams stop before the presenter loses
        // its view.
        destroyed.onNext(this);
        if (p != null) {
            p.detachV();
        }
        // unbinder stays null only if onCreate never reached the bind step.
        if (unbinder != null) {
            unbinder.unbind();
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
