/*
 * View helper contract for lifecycle steps, showing or hiding views, and short or long toast
 * messages.
 */
package health.lm.com.component_base.base.mvp.inner;

import android.view.View;

/**
 * 视图代理interface
 */
public interface VDelegate {
    /**
     * Activity对应的生命周期
     */
    void pause();

    void resume();

    void destory();

    void visible(boolean visible, View view);

    void inVisible(View view);

    void gone(boolean gone, View view);

    void toastShort(String message);

    void toastLong(String message);

}
