/*
 * Lists ledger rows, each with description, time and amount strings.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class PriceMXListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String desc;
        private String time;
        /**
         * amount stays a string, so its sign and decimal places arrive exactly as sent.
         */
        private String amount;

        public String getDesc() {
            return desc;
        }

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
