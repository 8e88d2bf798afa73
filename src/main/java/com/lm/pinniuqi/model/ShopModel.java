/*
 * Builds and sends shop requests. Each request method lays its arguments out as key, value pairs
 * and hands them with a module name and a code to post. post adds the access token, has MyApi's
 * generateMessage turn the JSON into a body string, and sends it through EasyHttp to the typed
 * callback. Most codes are in the Shop module, while cart adding uses Order 1004 and collecting
 * uses Member 1024 and 1025.
 */
package com.lm.pinniuqi.model;

import com.lm.pinniuqi.bean.AllPingLunBean;
import com.lm.pinniuqi.bean.GoodDetailsBean;
import com.lm.pinniuqi.bean.OtherGoodBean;
import com.lm.pinniuqi.bean.SearchGoodBean;
import com.lm.pinniuqi.bean.ShareBean;
import com.lm.pinniuqi.bean.TypeBean;

import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import java.util.List;

import org.json.JSONObject;

/**
 * Request builder for categories, goods lists, goods details, cart adding and collecting. Arguments
 * are taken in the order the presenters pass them.
 */
public class ShopModel {

    /**
     * Created on the first getInstance call and reused after; the null check is unsynchronized, so
     * getInstance should be called from one thread.
     */
    private static ShopModel shopModel;

    public static ShopModel getInstance() {
        if (shopModel == null) {
            shopModel = new ShopModel();
        }
        return shopModel;
    }

    /**
     * level "1" gives the top categories, "2" the children of pid.
     */
    public void getType(String page, String page_size, String level, String pid, String flag, SimpleCallBack<List<TypeBean>> callBack) {
        // Pairs must stay key then value, because post reads each even index as a key and the next
        // index as its value.
        String[] kv = {"page", page, "page_size", page_size, "level", level, "pid", pid, "flag", flag};
        post("Shop", "1001", kv, callBack);
    }

    public void getSearchGood(String page, String page_size, String keyword, String sort_order, String sort_by, SimpleCallBack<SearchGoodBean> callBack) {
        String[] kv = {"page", page, "page_size", page_size, "keyword", keyword, "sort_order", sort_order, "sort_by", sort_by};
        post("Shop", "1004", kv, callBack);
    }

    public void getTypeGood(String page, String page_size, String cate_id, String sort_order, String sort_by, SimpleCallBack<SearchGoodBean> callBack) {
        String[] kv = {"page", page, "page_size", page_size, "cate_id", cate_id, "sort_order", sort_order, "sort_by", sort_by};
        post("Shop", "1005", kv, callBack);
    }

    public void getGoodDetails(String goods_id, SimpleCallBack<GoodDetailsBean> callBack) {
        post("Shop", "1006", new String[]{"goods_id", goods_id}, callBack);
    }

    /**
     * type is the goods type: "2" 爆款, "3" 拼团, "4" 夺宝, "5" 积分.
     */
    public void otherGoodList(String page, String page_size, String type, SimpleCallBack<OtherGoodBean> callBack) {
        post("Shop", "1007", new String[]{"page", page, "page_size", page_size, "type", type}, callBack);
    }

    public void allPingLunList(String goods_id, String page, String page_size, SimpleCallBack<AllPingLunBean> callBack) {
        post("Shop", "1008", new String[]{"goods_id", goods_id, "page", page, "page_size", page_size}, callBack);
    }

    public void goodShare(String goods_id, SimpleCallBack<ShareBean> callBack) {
        post("Shop", "1009", new String[]{"goods_id", goods_id}, callBack);
    }

    public void duiHuanYHQ(String goods_id, SimpleCallBack<Object> callBack) {
        post("Shop", "1010", new String[]{"goods_id", goods_id}, callBack);
    }

    /**
     * Goes to the Order module, not Shop, even though it is built here.
     */
    public void addCar(String goods_id, String sku, String num, SimpleCallBack<Object> callBack) {
        post("Order", "1004", new String[]{"goods_id", goods_id, "sku", sku, "num", num}, callBack);
    }

    /**
     * Collecting and cancelling differ only by code, 1024 versus 1025, in the Member module.
     */
    public void toGoodCollection(String goods_id, SimpleCallBack<Object> callBack) {
        post("Member", "1024", new String[]{"goods_id", goods_id}, callBack);
    }

    public void cancelGoodCollection(String goods_id, SimpleCallBack<Object> callBack) {
        post("Member", "1025", new String[]{"goods_id", goods_id}, callBack);
    }

    /**
     * kv holds key, value pairs; a null value leaves its key out, as JSONObject.put does.
     */
    private <T> void post(String module, String code, String[] kv, SimpleCallBack<T> callBack) {
        // Stays empty if building the message throws, and the request below is still sent with
        // that empty body.
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // Put first, so a kv key named access_token would replace it, since JSONObject.put
            // overwrites.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // Steps by two: for {"goods_id", id}, i = 0 puts goods_id and i = 2 ends. An
            // odd-length kv makes kv[i + 1] throw, which the catch swallows, leaving str empty.
            for (int i = 0; i < kv.length; i += 2) {
                jsonObject.put(kv[i], kv[i + 1]);
            }
            str = MyApi.getInstance().generateMessage(module, code, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body goes up as JSON and the reply reaches callBack typed as T, the bean each
        // request method names.
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }
}
