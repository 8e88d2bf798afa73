/*
 * Read-only summary of goods with price figures: type, xj, score, price, yh_price, money and the
 * cs_money pair as strings, freight as a double, a goods list, one coupon and one address. No
 * field has a setter or constructor, so values arrive only by reflective filling such as JSON
 * mapping. Any field left unfilled stays null, or 0.0 for freight.
 */
package com.lm.pinniuqi.bean;

import java.io.Serializable;
import java.util.List;

public class SubMessBean {
    private String type;
    private String xj;
    private String score;
    private String price;
    private String yh_price;
    private String money;
    private String cs_money;
    private String cs_money_title;
    /**
     * Freight is the one amount held as a double; every other amount here is a string that callers
     * must parse before doing arithmetic.
     */
    private double freight;
    /**
     * Can be null or empty, so callers check before iterating.
     */
    private List<GoodsBean> goods;
    private CouponBean coupon;
    private AddressBean address;

    public String getType() {
        return type;
    }

    public String getXj() {
        return xj;
    }

    public String getScore() {
        return score;
    }

    public String getPrice() {
        return price;
    }

    public String getYh_price() {
        return yh_price;
    }

    public String getMoney() {
        return money;
    }

    public String getCs_money() {
        return cs_money;
    }

    public String getCs_money_title() {
        return cs_money_title;
    }

    public double getFreight() {
        return freight;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Only this nested type implements Serializable, so a single goods entry can go through Java
     * serialization on its own while SubMessBean itself cannot.
     */
    public static class GoodsBean implements Serializable {
        private String goods_title;
        private String sku_title;
        private String images;
        /**
         * price and num are strings; a line total needs both parsed first, e.g. "12.50" and "2"
         * give 25.0.
         */
        private String price;
        private String num;
        private String cate_id;

        public String getGoods_title() {
            return goods_title;
        }

        public String getSku_title() {
            return sku_title;
        }

        public String getImages() {
            return images;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getCate_id() {
            return cate_id;
        }
    }

    /**
     * At most one coupon per summary; a null coupon means none was supplied.
     */
    public static class CouponBean {
        private String id;
        private String title;
        private String amount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * all_address is one preassembled string, shown as is rather than built from parts.
     */
    public static class AddressBean {
        private String id;
        private String name;
        private String mobile;
        private String all_address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAll_address() {
            return all_address;
        }
    }
}
