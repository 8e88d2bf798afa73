/*
 * Holds a score, a sign_continue count, a today_sign flag, a sign_msg string and a list of
 * ListBean entries, each exposed by a getter and setter with no logic between them. ListBean is a
 * static nested Serializable type holding a day number, a show_msg string and an is_get flag.
 */
package com.lm.pinniuqi.bean;

import java.io.Serializable;
import java.util.List;

public class QianDaoMessBean {
    private int score;
    private int sign_continue;
    private boolean today_sign;
    private String sign_msg;
    private List<ListBean> list;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSign_continue() {
        return sign_continue;
    }

    public void setSign_continue(int sign_continue) {
        this.sign_continue = sign_continue;
    }

    public boolean isToday_sign() {
        return today_sign;
    }

    public void setToday_sign(boolean today_sign) {
        this.today_sign = today_sign;
    }

    public String getSign_msg() {
        return sign_msg;
    }

    public void setSign_msg(String sign_msg) {
        this.sign_msg = sign_msg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object; it is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int day;
        private String show_msg;
        private boolean is_get;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getShow_msg() {
            return show_msg;
        }

        public void setShow_msg(String show_msg) {
            this.show_msg = show_msg;
        }

        public boolean isIs_get() {
            return is_get;
        }

        public void setIs_get(boolean is_get) {
            this.is_get = is_get;
        }
    }
}
