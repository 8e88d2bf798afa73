/*
 * Holds a result with a day string, a sign_msg message and a list of title/num pairs.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class QianDaoSuccessBean {
    private String day;
    private String sign_msg;
    private List<ListBean> list;

    public String getDay() {
        return day;
    }

    public String getSign_msg() {
        return sign_msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        /**
         * num is a string in each row, so a total across rows needs parsing first.
         */
        private String num;

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }
    }
}
