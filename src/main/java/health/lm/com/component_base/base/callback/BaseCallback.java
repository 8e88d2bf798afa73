package health.lm.com.component_base.base.callback;

/**
 *    通用回调 例如 点击了某按钮
 */
public interface BaseCallback {
    /**
     * Takes no arguments; use Callback or Callback2 when strings must be passed.
     */
    void call();
}
