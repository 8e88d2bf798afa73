/*
 * Receives ScanUtil results: a key or order id as text, or the whole parsed entity.
 */
package health.lm.com.component_base.scan;

public interface ScanCallback {

    void result(String key);

    void result(ScanResultEntity result);
}
