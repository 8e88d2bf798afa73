/*
 * Lists reason strings, each paired with a selection flag.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class CancelListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String reason;
        /**
         * A missing key leaves select false, and setSelect is its only mutator, so the list can
         * mark chosen reasons locally.
         */
        private boolean select;

        public String getReason() {
            return reason;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
