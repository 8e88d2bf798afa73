/*
 * Wraps a list of entries, each an integer id and a title; an unset id reads 0.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class ZhuanPanMessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
