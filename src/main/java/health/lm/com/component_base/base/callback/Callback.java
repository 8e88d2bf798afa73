/*
 * Single-method callback that hands one string to its receiver.
 */
package health.lm.com.component_base.base.callback;

public interface Callback {
    void callback(String s);
}
