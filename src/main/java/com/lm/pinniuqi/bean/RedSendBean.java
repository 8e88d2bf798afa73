/*
 * Holds one title string and one content string, each null when absent.
 */
package com.lm.pinniuqi.bean;

public class RedSendBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
