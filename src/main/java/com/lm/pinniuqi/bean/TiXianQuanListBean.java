/*
 * Wraps a list of entries with id, title, amount and expire_time, all strings; callers parse
 * amount and expire_time before using them as numbers or dates.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class TiXianQuanListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String amount;
        private String expire_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }
}
