/*
 * Wraps a list of entries, each a title, a content text and an integer type.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class TuiKuanBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * Being an int, type reads 0 if the data never sets it, never null.
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }
    }
}
