/*
 * Single-method callback that hands two strings to its receiver.
 */
package health.lm.com.component_base.base.callback;

public interface Callback2 {
    void callback(String s, String s1);
}
