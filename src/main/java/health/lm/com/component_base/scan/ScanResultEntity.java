/*
 * Bean for a scan result: an int type that is 0 when absent, plus order id and key strings.
 */
package health.lm.com.component_base.scan;

public class ScanResultEntity {
    private int type;
    private String order_id;
    private String key;

    public int getType() {
        return type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getKey() {
        return key;
    }
}
