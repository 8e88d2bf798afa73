/*
 * Describes one order: status codes with display texts, money strings, send_* details, express and
 * order numbers, timestamps, and the order's goods lines. Each GoodsBean line has its own comment
 * flag and after-sale state, so per-line actions depend on the line and not only on the order's
 * status. No field can change after parsing.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class OrderDetailsBean {
    private String id;
    /**
     * status and type are strings, so they are compared as text rather than as numbers.
     * status_text and status_text_detail are display strings stored beside them.
     */
    private String status;
    private String type;
    private String status_text;
    private String status_text_detail;
    /**
     * goods_price, xj and freight are separate strings, and nothing here checks that they add up.
     */
    private String goods_price;
    private String xj;
    private String pay_text;
    private String send_name;
    private String send_mobile;
    private String send_address;
    private String freight;
    /**
     * order_sn and express_sn are strings, so their values are not limited by the range of any
     * numeric type.
     */
    private String order_sn;
    private String express_sn;
    private String express_company;
    private String cr_time;
    private String pay_time;
    /**
     * goods is null when absent and may also be empty, so take the first line only after checking
     * both cases.
     */
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getStatus_text_detail() {
        return status_text_detail;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getXj() {
        return xj;
    }

    public String getPay_text() {
        return pay_text;
    }

    public String getSend_name() {
        return send_name;
    }

    public String getSend_mobile() {
        return send_mobile;
    }

    public String getSend_address() {
        return send_address;
    }

    public String getFreight() {
        return freight;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getCr_time() {
        return cr_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private String order_item_id;
        private String goods_title;
        private String sku_title;
        private String images;
        /**
         * num, xj and price are strings on each line, unlike the int num in the cart bean.
         */
        private String num;
        private String xj;
        private String price;
        /**
         * is_comment is an int flag that reads 0 when absent, after is a boolean, and after_status
         * is an int code with after_status_text as its display string.
         */
        private int is_comment;
        private boolean after;
        private int after_status;
        private String after_status_text;

        public String getOrder_item_id() {
            return order_item_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getSku_title() {
            return sku_title;
        }

        public String getImages() {
            return images;
        }

        public String getNum() {
            return num;
        }

        public String getXj() {
            return xj;
        }

        public String getPrice() {
            return price;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public boolean isAfter() {
            return after;
        }

        public int getAfter_status() {
            return after_status;
        }

        public String getAfter_status_text() {
            return after_status_text;
        }
    }
}
