/*
 * Serializable holder of four string fields for one goods line, which OrderMessModel reads field
 * by field into request JSON.
 */
package com.lm.pinniuqi.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    private String goods_id;
    private String num;
    private String sku;
    private String car_id;

    /**
     * Leaves car_id null; use the four-argument constructor when a car_id is known.
     */
    public GoodsBean(String goods_id, String num, String sku) {
        this.goods_id = goods_id;
        this.num = num;
        this.sku = sku;
    }

    public GoodsBean(String goods_id, String num, String sku, String car_id) {
        this.goods_id = goods_id;
        this.num = num;
        this.sku = sku;
        this.car_id = car_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * A null sku reads back as an empty string, so callers never get null here; e.g. new
     * GoodsBean("7","1",null).getSku() returns an empty string.
     */
    public String getSku() {
        return sku == null ? "" : sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }
}
