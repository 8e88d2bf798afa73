/*
 * Holds an express_company string, an express_sn string and a list of steps; WuLiuAdapter puts
 * each step's context and time into one row.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class WuLiuListBean {
    private String express_company;
    private String express_sn;
    private List<DataBean> data;

    public String getExpress_company() {
        return express_company;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One tracking step. */
    public static class DataBean {
        /**
         * Kept as a string and shown unparsed, so any format the data uses appears verbatim.
         */
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
