/*
 * Lists contact entries, each with a name, a mobile number and an image string.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class KeFuListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * mobile is kept as a string, so leading zeros or a plus sign survive parsing.
         */
        private String mobile;
        private String image;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getImage() {
            return image;
        }
    }
}
