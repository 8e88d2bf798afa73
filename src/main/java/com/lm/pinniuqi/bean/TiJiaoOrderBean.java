/*
 * Carries a single order_sn string, read through its one getter.
 */
package com.lm.pinniuqi.bean;

public class TiJiaoOrderBean {
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
