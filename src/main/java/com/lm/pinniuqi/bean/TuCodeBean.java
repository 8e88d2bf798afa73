/*
 * Holds a single url string, exposed through its only getter.
 */
package com.lm.pinniuqi.bean;

public class TuCodeBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
