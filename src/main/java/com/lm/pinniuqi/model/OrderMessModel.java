/*
 * Builds and posts the JSON requests behind order handling: subOrderMess and tiJiaoOrder send a
 * goods list, getUseYHQ sends priced goods, and the rest send an order id, type or page together
 * with the access token. Every method puts the access token from App.getModel() and its arguments
 * into a JSONObject, turns any list argument into a JSONArray of per-item objects, wraps the whole
 * through MyApi.generateMessage with a module name and a code string, and posts the result with
 * EasyHttp. Each reply goes straight to the given SimpleCallBack typed to the expected bean;
 * nothing is kept between calls beyond the lazily created singleton.
 */
package com.lm.pinniuqi.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.pinniuqi.bean.CancelListBean;
import com.lm.pinniuqi.bean.GoodsBean;
import com.lm.pinniuqi.bean.OrderDetailsBean;
import com.lm.pinniuqi.bean.OrderListBean;
import com.lm.pinniuqi.bean.PayListBean;
import com.lm.pinniuqi.bean.SubMessBean;
import com.lm.pinniuqi.bean.TiJiaoOrderBean;
import com.lm.pinniuqi.bean.UseYHQBean;
import com.lm.pinniuqi.bean.WuLiuListBean;

import health.lm.com.component_base.pay.PayMessBean;
import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderMessModel {

    private static OrderMessModel orderMessModel;

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static OrderMessModel getInstance() {
        if (orderMessModel == null) {
            orderMessModel = new OrderMessModel();
        }
        return orderMessModel;
    }

    /**
     * Sends type, from, address_id, coupon_id and the goods list; for each goods line only car_id,
     * goods_id, sku and num reach the server, in a JSON array under "goods".
     */
    public void subOrderMess(String type, String from, String address_id, String coupon_id, List<GoodsBean> list, SimpleCallBack<SubMessBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);
            jsonObject.put("from", from);
            jsonObject.put("address_id", address_id);
            jsonObject.put("coupon_id", coupon_id);
            JSONArray jsonArray = new JSONArray();
            Gson gson = new GsonBuilder()
                    .enableComplexMapKeySerialization()
                    .create();
            // A null list throws here; the exception is caught below, so the request still goes
            // out with str as initialised.
            for (int i = 0; i < list.size(); i++) {
                // Each element is written to JSON with Gson and read back into a new GoodsBean, so
                // the fields copied below come from that copy and not from the caller's object.
                String s = gson.toJson(list.get(i));
                GoodsBean goodsBean = new GsonBuilder()
                        .create()
                        .fromJson(s,
                                GoodsBean.class);
                JSONObject resJson = new JSONObject();
                // org.json's put removes the key when the value is null, so a GoodsBean built with
                // the three-argument constructor sends no car_id, while sku always appears because
                // getSku turns null into an empty string. Example: goods_id "5", num "2", sku null
                // yields the keys goods_id "5", sku empty and num "2".
                resJson.put("car_id", goodsBean.getCar_id());
                resJson.put("goods_id", goodsBean.getGoods_id());
                resJson.put("sku", goodsBean.getSku());
                resJson.put("num", goodsBean.getNum());
                jsonArray.put(resJson);
            }
            // The array is attached only after the loop, so an exception inside the loop leaves
            // goods out and also skips the generateMessage call.
            jsonObject.put("goods", jsonArray);
            str = MyApi.getInstance().generateMessage("Order", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // str is assigned only after generateMessage returns, so any earlier exception leaves it
        // as initialised, and that is what gets posted.
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    /**
     * Builds the same body as subOrderMess plus msg, and passes a different code string to
     * generateMessage; the reply is a TiJiaoOrderBean.
     */
    public void tiJiaoOrder(String type, String from, String address_id, String coupon_id, String msg, List<GoodsBean> list, SimpleCallBack<TiJiaoOrderBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);
            jsonObject.put("from", from);
            jsonObject.put("address_id", address_id);
            jsonObject.put("coupon_id", coupon_id);
            jsonObject.put("msg", msg);
            JSONArray jsonArray = new JSONArray();
            Gson gson = new GsonBuilder()
                    .enableComplexMapKeySerialization()
                    .create();
            for (int i = 0; i < list.size(); i++) {
                String s = gson.toJson(list.get(i));
                GoodsBean goodsBean = new GsonBuilder()
                        .create()
                        .fromJson(s,
                                GoodsBean.class);
                JSONObject resJson = new JSONObject();
                // Same null handling as in subOrderMess: a null car_id or num drops that key,
                // while sku is never null.
                resJson.put("car_id", goodsBean.getCar_id());
                resJson.put("goods_id", goodsBean.getGoods_id());
                resJson.put("sku", goodsBean.getSku());
                resJson.put("num", goodsBean.getNum());
                jsonArray.put(resJson);
            }
            jsonObject.put("goods", jsonArray);
            str = MyApi.getInstance().generateMessage("Order", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    /**
     * Sends xj and a goods array holding only price, cate_id and num per item, taken from a Gson
     * copy of each SubMessBean.GoodsBean as in subOrderMess.
     */
    public void getUseYHQ(String xj, List<SubMessBean.GoodsBean> list, SimpleCallBack<UseYHQBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("xj", xj);
            JSONArray jsonArray = new JSONArray();
            Gson gson = new GsonBuilder()
                    .enableComplexMapKeySerialization()
                    .create();
            for (int i = 0; i < list.size(); i++) {
                String s = gson.toJson(list.get(i));
                SubMessBean.GoodsBean goodsBean = new GsonBuilder()
                        .create()
                        .fromJson(s,
                                SubMessBean.GoodsBean.class);
                JSONObject resJson = new JSONObject();
                resJson.put("price", goodsBean.getPrice());
                resJson.put("cate_id", goodsBean.getCate_id());
                resJson.put("num", goodsBean.getNum());
                jsonArray.put(resJson);
            }
            jsonObject.put("goods", jsonArray);
            str = MyApi.getInstance().generateMessage("Order", "1008", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void getSubOrderMess(String type, String order_sn, String freight_type, SimpleCallBack<PayMessBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);
            jsonObject.put("order_sn", order_sn);
            // freight_type is added only when it is non-null and non-empty; otherwise the key is
            // absent rather than sent empty.
            if (!TextUtils.isEmpty(freight_type))
                jsonObject.put("freight_type", freight_type);
            str = MyApi.getInstance().generateMessage("Order", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    /**
     * type, page and page_size are all sent as strings exactly as given.
     */
    public void getOrderList(String type, String page, String page_size, SimpleCallBack<OrderListBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            str = MyApi.getInstance().generateMessage("Order", "1009", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    /**
     * Posts under module "Utils" rather than "Order", with only the token and type.
     */
    public void cancelList(String type, SimpleCallBack<CancelListBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);
            str = MyApi.getInstance().generateMessage("Utils", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void cancelOrder(String order_id, String cancel_id, SimpleCallBack<Object> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            // The cancel_id argument is sent under the key "reason", not "cancel_id".
            jsonObject.put("reason", cancel_id);
            str = MyApi.getInstance().generateMessage("Order", "1011", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    /**
     * wuLiuList, shouHuo, payList and getOrderDtails share this shape: token plus order_id,
     * differing only in code string and reply type.
     */
    public void wuLiuList(String order_id, SimpleCallBack<WuLiuListBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            str = MyApi.getInstance().generateMessage("Order", "1013", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    /**
     * The reply is typed Object, so the callback gets no structured result.
     */
    public void shouHuo(String order_id, SimpleCallBack<Object> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            str = MyApi.getInstance().generateMessage("Order", "1012", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void payList(String order_id, SimpleCallBack<PayListBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            str = MyApi.getInstance().generateMessage("Order", "1019", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void getOrderDtails(String order_id, SimpleCallBack<OrderDetailsBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            str = MyApi.getInstance().generateMessage("Order", "1010", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    /**
     * Sends order_id, order_item_id, comment and star with the token, then the image list as a
     * JSON array under "img".
     */
    public void toPingLun(String order_id, String order_item_id, String comment, String star, List<String> img, SimpleCallBack<Object> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            jsonObject.put("order_item_id", order_item_id);
            jsonObject.put("comment", comment);
            // star is sent as the string given, with no range check here.
            jsonObject.put("star", star);
            JSONArray jsonArray = new JSONArray();
            // Image strings are copied in list order into a JSON array; an empty list sends an
            // empty array, and a null list throws and is caught below.
            for (int i = 0; i < img.size(); i++) {
                jsonArray.put(img.get(i));
            }
            jsonObject.put("img", jsonArray);
            str = MyApi.getInstance().generateMessage("Order", "1014", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }
}
