/*
 * Holds two strings, img_url and sharer_url, each with a plain getter and setter and no checks on
 * the values.
 */
package com.lm.pinniuqi.bean;

public class ShareBean {
    private String img_url;
    private String sharer_url;

    public String getSharer_url() {
        return sharer_url;
    }

    public void setSharer_url(String sharer_url) {
        this.sharer_url = sharer_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
