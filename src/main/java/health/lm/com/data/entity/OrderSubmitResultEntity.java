/*
 * Holds an order's identifier and its money figures as strings and moves them between Android
 * components as a Parcelable. Unlike OrderOfflinePayEntity, its fields are private and reachable
 * only through getters and setters. The seven fields and their parcel order are identical, though,
 * so both classes write the same layout. writeToParcel and CREATOR.createFromParcel must stay in
 * step field by field.
 */
package health.lm.com.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSubmitResultEntity implements Parcelable {

    private String order_id;
    /**
     * 商品总价
     */
    private String goods_price;
    /**
     * 运费
     */
    private String dispatch_price;
    /**
     * Each amount is stored exactly as given; nothing in this class computes total_price from
     * goods_price and dispatch_price or checks that they agree.
     */
    private String total_price;
    private String coin;
    private String coin_money;
    private String money;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getDispatch_price() {
        return dispatch_price;
    }

    public void setDispatch_price(String dispatch_price) {
        this.dispatch_price = dispatch_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoin_money() {
        return coin_money;
    }

    public void setCoin_money(String coin_money) {
        this.coin_money = coin_money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public int describeContents() {
        // 0 declares that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format the creator reads back, from order_id first to money last,
        // so both must change together.
        dest.writeString(this.order_id);
        dest.writeString(this.goods_price);
        dest.writeString(this.dispatch_price);
        dest.writeString(this.total_price);
        dest.writeString(this.coin);
        dest.writeString(this.coin_money);
        dest.writeString(this.money);
    }

    /**
     * No-argument constructor used by the creator before it fills the fields through the setters.
     */
    public OrderSubmitResultEntity() {
    }

    public static final Parcelable.Creator<OrderSubmitResultEntity> CREATOR = new Parcelable.Creator<OrderSubmitResultEntity>() {
        @Override
        public OrderSubmitResultEntity createFromParcel(Parcel source) {
            OrderSubmitResultEntity entity = new OrderSubmitResultEntity();
            // Each readString consumes the next value in write order, so swapping two lines here
            // silently exchanges their values, for example goods_price with dispatch_price.
            entity.setOrder_id(source.readString());
            entity.setGoods_price(source.readString());
            entity.setDispatch_price(source.readString());
            entity.setTotal_price(source.readString());
            entity.setCoin(source.readString());
            entity.setCoin_money(source.readString());
            entity.setMoney(source.readString());
            return entity;
        }

        @Override
        public OrderSubmitResultEntity[] newArray(int size) {
            return new OrderSubmitResultEntity[size];
        }
    };
}
