/*
 * Read-only holder of an integer id plus title and number strings, each read through one getter.
 */
package com.lm.pinniuqi.bean;

public class StartZhuanPanBean {
    private int id;
    private String title;
    private String number;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }
}
