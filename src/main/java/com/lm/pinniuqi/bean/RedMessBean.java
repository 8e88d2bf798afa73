/*
 * Holds an id, a double amount and two background strings, one for the no state and one for the
 * yes state.
 */
package com.lm.pinniuqi.bean;

public class RedMessBean {
    private String id;
    /**
     * amount is a double, so 0 means either a zero value or a missing key.
     */
    private double amount;
    private String background_no;
    private String background_yes;

    public String getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public String getBackground_no() {
        return background_no;
    }

    public String getBackground_yes() {
        return background_yes;
    }
}
