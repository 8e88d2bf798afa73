/*
 * Lists goods entries with a goods id, a title, a thumbnail, a price and a like value.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class CollectionListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_id;
        private String goods_title;
        private String thumb;
        /**
         * price and like are strings here, unlike the boolean like in the goods details bean, so
         * comparisons work on text unless the values are parsed.
         */
        private String price;
        private String like;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getLike() {
            return like;
        }
    }
}
