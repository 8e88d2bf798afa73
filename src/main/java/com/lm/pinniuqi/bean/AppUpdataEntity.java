/*
 * Carries three strings, status, url and desc, each null when its key is absent.
 */
package com.lm.pinniuqi.bean;

public class AppUpdataEntity {
    private String status;
    private String url;
    private String desc;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
