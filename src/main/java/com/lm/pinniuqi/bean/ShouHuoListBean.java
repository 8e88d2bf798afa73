/*
 * Lists orders with their after-sale state: each entry has an id, a status text, an after_status
 * string and goods lines that carry their own order_item_id and after-sale text. Here after_status
 * is a string, while the order details bean uses an int, so comparisons differ between the two.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class ShouHuoListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String status_text;
        private String after_status;
        /**
         * goods is null when the key is missing and may also be empty, so check both before
         * reading a line.
         */
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getAfter_status() {
            return after_status;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            /**
             * order_item_id sits on each goods line, while id sits on the entry.
             */
            private String order_item_id;
            private String images;
            private String goods_title;
            private String sku_title;
            private String after_status_text;
            private String num;
            private String price;

            public String getOrder_item_id() {
                return order_item_id;
            }

            public String getImages() {
                return images;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public String getSku_title() {
                return sku_title;
            }

            public String getAfter_status_text() {
                return after_status_text;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
