/*
 * Lists payment options with a type code, name, amount and icon.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class PayListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        // pay type code: "1" WeChat, "2" Alipay, "3" balance, "5" 创始 wallet
        private String type;
        private String name;
        /**
         * amount is a string and is null when absent, so it must be parsed before any comparison
         * with an order total.
         */
        private String amount;
        private String icon;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getIcon() {
            return icon;
        }
    }
}
