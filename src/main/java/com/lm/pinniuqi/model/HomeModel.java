/*
 * Builds request bodies for six shop and cart calls and posts them through EasyHttp, handing the
 * parsed reply to the caller's SimpleCallBack. Each method puts the access token from
 * App.getModel() plus its own parameters into a JSONObject, passes it to MyApi.generateMessage
 * with a module name and a code string, and posts the resulting string as the JSON body. The class
 * keeps no state beyond its lazily created singleton, so the calls are independent and may run in
 * any order.
 */
package com.lm.pinniuqi.model;

import com.lm.pinniuqi.bean.CarListBean;
import com.lm.pinniuqi.bean.HomeBean;
import com.lm.pinniuqi.bean.HomeGoodListBean;

import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import org.json.JSONObject;

public class HomeModel {

    private static HomeModel homeModel;

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static HomeModel getInstance() {
        if (homeModel == null) {
            homeModel = new HomeModel();
        }
        return homeModel;
    }

    public void getHomeMess(SimpleCallBack<HomeBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            str = MyApi.getInstance().generateMessage("Shop", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the body threw, the trace is printed and the post still goes out with str as
        // initialised, so the callback still receives the server's reply to that body.
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void getHomeList(String page, String page_size, SimpleCallBack<HomeGoodListBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // page and page_size are sent as strings exactly as given; no range check is made
            // here.
            jsonObject.put("page", page);
            jsonObject.put("page_size",page_size);
            str = MyApi.getInstance().generateMessage("Shop", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void getTuiJianList(SimpleCallBack<HomeGoodListBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            str = MyApi.getInstance().generateMessage("Shop", "1012", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void carList(SimpleCallBack<CarListBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            str = MyApi.getInstance().generateMessage("Order", "1007", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    /**
     * Sends one cart entry's id with its new num; the reply is typed Object, so the callback gets
     * no structured result.
     */
    public void updateCarSize(String car_id, String num, SimpleCallBack<Object> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("car_id", car_id);
            jsonObject.put("num", num);
            str = MyApi.getInstance().generateMessage("Order", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void deleteCar(String car_ids, SimpleCallBack<Object> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // car_ids goes as one string value, not a JSON array; any joining of several ids is
            // the caller's job.
            jsonObject.put("car_ids", car_ids);
            str = MyApi.getInstance().generateMessage("Order", "1006", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }
}
