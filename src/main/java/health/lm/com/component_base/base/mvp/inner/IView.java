package health.lm.com.component_base.base.mvp.inner;

import android.os.Bundle;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 基础视图接口
 */
public interface IView<P> {
    /**
     * 获取layout
     *
     * @return
     */
    int getLayoutId();

    /**
     * 获取toolbar文件
     */

    int getOptionsMenuId();


    /**
     * 获取Presenter
     *
     * @return
     */
    P newP();

    /**
     * 绑定事件
     */
    void bindEvent();

    /**
     * 绑定控件
     */
    void bindUI(View rootView);

    /**
     * 初始化数据
     */
    void initData(Bundle savedInstanceState);

    /**
     * 是否使用事件总线
     *
     * @return
     */
    boolean useEventBus();

    /**
     * 绑定的生命周期
     *
     * @return
     */
    <T> LifecycleTransformer<T> bindToLife();
}
