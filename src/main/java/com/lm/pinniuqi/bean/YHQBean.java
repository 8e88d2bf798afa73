package com.lm.pinniuqi.bean;

import java.util.List;

/**
 * Wraps a list of entries with title, amount, cate_use_text and expire_time strings.
 */
public class YHQBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * These entries have no id, unlike UseYHQBean's, so nothing here names one entry for a later
     * request.
     */
    public static class DataBean {
        private String title;
        private String amount;
        private String cate_use_text;
        private String expire_time;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCate_use_text() {
            return cate_use_text;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }
}
