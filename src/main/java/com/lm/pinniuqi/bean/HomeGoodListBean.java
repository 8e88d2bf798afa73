/*
 * Lists goods summaries with id, title, label, thumb, price, two more price strings (hx_price and
 * zj_price) and a show_sale string.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class HomeGoodListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String label;
        private String thumb;
        /**
         * All three prices are strings, so comparing or summing them needs parsing first. As text,
         * "9.9" sorts after "10".
         */
        private String price;
        private String hx_price;
        private String zj_price;
        private String show_sale;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return label;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getHx_price() {
            return hx_price;
        }

        public String getZj_price() {
            return zj_price;
        }

        public String getShow_sale() {
            return show_sale;
        }
    }
}
