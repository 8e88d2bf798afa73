/*
 * Holds one message's title, time and content strings; nothing here converts the time string into
 * a date.
 */
package com.lm.pinniuqi.bean;

public class MessDetailsBean {
    private String title;
    private String time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
