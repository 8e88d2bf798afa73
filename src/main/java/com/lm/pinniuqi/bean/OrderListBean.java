/*
 * Holds a page of orders, each with an id, a status code and its text, a type, an xj total string,
 * an order number and a nested list of goods lines. Its GoodsBean is a smaller version of the one
 * in the order details bean, with no line id, comment flag or after-sale fields. List rows
 * therefore cannot drive per-line actions on their own.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class OrderListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String status;
        private String status_text;
        private String type;
        /**
         * xj is a string total for the whole order, separate from each line's price and num
         * strings, and nothing here checks them against each other.
         */
        private String xj;
        private String order_sn;
        /**
         * goods is null when absent and may also be empty, so check both before taking the first
         * line.
         */
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getType() {
            return type;
        }

        public String getXj() {
            return xj;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String images;
            private String goods_title;
            private String sku_title;
            private String num;
            private String price;

            public String getImages() {
                return images;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public String getSku_title() {
                return sku_title;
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
