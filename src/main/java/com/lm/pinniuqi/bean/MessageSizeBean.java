/*
 * Holds four int counts, order, remind, kf and notice, each with a getter and setter; any count
 * never set stays 0, the int default.
 */
package com.lm.pinniuqi.bean;

public class MessageSizeBean {
    private int order;
    private int remind;
    private int kf;
    private int notice;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public int getKf() {
        return kf;
    }

    public void setKf(int kf) {
        this.kf = kf;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }
}
