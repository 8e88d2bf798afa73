/*
 * Lists cart lines with goods and SKU ids, titles, an image, a unit price, a quantity and a
 * selection flag. Only quantity and selection can change after parsing.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class CarListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String goods_id;
        private String sku;
        private String sku_title;
        private String title;
        private String images;
        /**
         * price is a double, so sums over lines can pick up binary rounding (0.1 + 0.2 gives
         * 0.30000000000000004), and such totals need rounding before display.
         */
        private double price;
        private int num;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getSku() {
            return sku;
        }

        public String getSku_title() {
            return sku_title;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        /**
         * setNum takes any int with no range check, so any minimum or maximum has to be enforced
         * by the caller.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
