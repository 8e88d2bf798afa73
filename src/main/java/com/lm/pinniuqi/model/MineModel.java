/*
 * Sends requests to a remote service through one fixed sequence of steps, and hands each reply to
 * the caller's callback. Each method puts the access token from App's model and its own arguments
 * into a fresh JSONObject. It then passes that object to MyApi.generateMessage together with a
 * module name and a code string, and posts the resulting string as a JSON body with EasyHttp. The
 * reply goes to a SimpleCallBack typed to the bean the caller expects. No method returns data, and
 * the only shared state is the singleton reference. Any exception while the body is being built is
 * printed and swallowed, and the request is posted anyway.
 */
package com.lm.pinniuqi.model;

import android.text.TextUtils;

import com.lm.pinniuqi.bean.AddressListBean;
import com.lm.pinniuqi.bean.AppUpdataEntity;
import com.lm.pinniuqi.bean.BaoGuoBean;
import com.lm.pinniuqi.bean.CancelListBean;
import com.lm.pinniuqi.bean.CashInfoBean;
import com.lm.pinniuqi.bean.CollectionListBean;
import com.lm.pinniuqi.bean.KeFuListBean;
import com.lm.pinniuqi.bean.MessDetailsBean;
import com.lm.pinniuqi.bean.MessageListBean;
import com.lm.pinniuqi.bean.MessageSizeBean;
import com.lm.pinniuqi.bean.MineHomeBean;
import com.lm.pinniuqi.bean.MobileBean;
import com.lm.pinniuqi.bean.MyTeamListBean;
import com.lm.pinniuqi.bean.PriceMXListBean;
import com.lm.pinniuqi.bean.QianDaoMessBean;
import com.lm.pinniuqi.bean.QianDaoSuccessBean;
import com.lm.pinniuqi.bean.RedMessBean;
import com.lm.pinniuqi.bean.RedSendBean;
import com.lm.pinniuqi.bean.ShareBean;
import com.lm.pinniuqi.bean.ShouHuoListBean;
import com.lm.pinniuqi.bean.StartZhuanPanBean;
import com.lm.pinniuqi.bean.TeamPHBean;
import com.lm.pinniuqi.bean.TiXianMessBean;
import com.lm.pinniuqi.bean.TiXianQuanListBean;
import com.lm.pinniuqi.bean.TuiKuanBean;
import com.lm.pinniuqi.bean.WuFuBean;
import com.lm.pinniuqi.bean.XieYiBean;
import com.lm.pinniuqi.bean.YHQBean;
import com.lm.pinniuqi.bean.ZhuanPanMessBean;

import health.lm.com.component_base.pay.PayMessBean;
import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Apart from the singleton reference, the class keeps no fields between calls. Every method builds
 * its own JSONObject, so two calls in flight never share request data.
 */
public class MineModel {
    /**
     * Holds the single instance handed out by getInstance. It stays null until the first call.
     */
    private static MineModel model;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * callers can write MineModel.getInstance().someCall(...) without keeping a reference of their
     * own.
     */
    public static MineModel getInstance() {
        if (model == null) {
            model = new MineModel();
        }
        return model;
    }

    /**
     * Sends the caller's version string next to the token under module "Utils" and code "1007".
     * The AppUpdataEntity result reaches the caller only through simpleCallBack.
     */
    public void appUpdate(String version, SimpleCallBack<AppUpdataEntity> simpleCallBack) {
        // Starts as an empty string and keeps that value if any step in the try block throws. In
        // that case the post below is still made with this value as its body.
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            // Reads the token through the static App.model field, while every other method in this
            // class goes through App.getModel().
            object.put("access_token", App.model.getAccess_token());
            object.put("version", version);

            // generateMessage combines the parameter object with the module name and code. Its
            // returned string is what gets posted, so every key must already be in the object
            // before this call.
            upData = MyApi.getInstance().generateMessage("Utils", "1007", object);
        } catch (Exception e) {
            // The failure is only printed. The callback gets no signal that building the body went
            // wrong; it hears only whatever the post below produces.
            e.printStackTrace();
        }
        // EasyHttp delivers the response or error to simpleCallBack, and the method does not wait
        // for the reply. Callers must therefore read the result inside the callback, not after the
        // call.
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "Utils"/"1001", with the reply parsed as XieYiBean.
     */
    public void getXieYi(SimpleCallBack<XieYiBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Utils", "1001", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Adds the fixed pair facility="android" beside the token before calling "Member"/"1018".
     * Every MineHomeBean request therefore carries the same platform value, whatever the caller
     * does.
     */
    public void mineHomeMess(SimpleCallBack<MineHomeBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("facility", "android");
            upData = MyApi.getInstance().generateMessage("Member", "1018", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "Utils"/"1004", with the reply parsed as MobileBean.
     */
    public void keFuMobile(SimpleCallBack<MobileBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Utils", "1004", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A generic single-field update sent to "Member"/"1007". The field name and the new value
     * travel under separate keys: field "x" with value "1" gives {"field":"x","value":"1"} plus
     * the token. The reply is untyped.
     */
    public void upDataBasic(String field, String value, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            // In Android's org.json, put with a null value removes the key. A null field or value
            // is therefore left out of the body, not sent as JSON null, and the same holds for
            // every unconditional put in this class.
            object.put("field", field);
            object.put("value", value);

            upData = MyApi.getInstance().generateMessage("Member", "1007", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Unlike most parameters here, cityId is optional, and the request is sent to "Member"/"1023"
     * either way.
     */
    public void getCityBaoGuo(String cityId, SimpleCallBack<BaoGuoBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            // TextUtils.isEmpty is true for both null and "", so either value leaves pid out of
            // the body. A non-empty id such as "12" is sent as "pid":"12".
            if (!TextUtils.isEmpty(cityId)) {
                object.put("pid", cityId);
            }

            upData = MyApi.getInstance().generateMessage("Member", "1023", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Sends the city argument as region_id to "Member"/"1029". Unlike getCityBaoGuo, it is put
     * without an emptiness check.
     */
    public void shenQingBaoGuo(String city, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("region_id", city);
            upData = MyApi.getInstance().generateMessage("Member", "1029", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * toQuit sends only the token to "Member"/"1028" and expects an untyped reply, so the caller
     * learns of success only through the callback's success or error path.
     */
    public void toQuit(SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Member", "1028", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Like toQuit, this call sends only the token, here to "Member"/"1035", with an untyped reply.
     */
    public void zhuXiao(SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Member", "1035", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * The paging arguments are strings and go under page and page_size, and type is forwarded
     * unchanged to "notice"/"1001". For example, type "1", page "2" and pageMax "20" give
     * {"type":"1","page":"2","page_size":"20"}.
     */
    public void getMessageList(String type, String page, String pageMax, SimpleCallBack<MessageListBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            object.put("page", page);
            object.put("page_size", pageMax);
            upData = MyApi.getInstance().generateMessage("notice", "1001", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "notice"/"1004", with the reply parsed as MessageSizeBean.
     */
    public void getMessageSize(SimpleCallBack<MessageSizeBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("notice", "1004", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Sends no message id, only the token, to "notice"/"1006", and the reply is untyped.
     */
    public void yiJianDu(SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("notice", "1006", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * The mid argument goes into the body without an emptiness check; the request goes to
     * "notice"/"1002" and is parsed as MessDetailsBean.
     */
    public void getMessageDetails(String mid, SimpleCallBack<MessDetailsBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("mid", mid);
            upData = MyApi.getInstance().generateMessage("notice", "1002", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "Member"/"1009", with the reply parsed as AddressListBean.
     */
    public void getAddressList(SimpleCallBack<AddressListBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Member", "1009", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Seven address fields are always put, so null ones drop out under the org.json rule. Only id
     * is checked for emptiness before it is added, and the request goes to "Member"/"1010".
     */
    public void addAddress(String id, String address, String all_address, String house_number, String location, String mobile, String name, String is_def, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            // A null or empty id leaves the id key out entirely, and a non-empty id such as "7" is
            // sent as "id":"7". The module and code stay the same either way.
            if (!TextUtils.isEmpty(id)) {
                object.put("id", id);
            }
            object.put("address", address);
            object.put("all_address", all_address);
            object.put("location", location);
            object.put("mobile", mobile);
            object.put("name", name);
            object.put("house_number", house_number);
            // is_def is passed as a string here, just as in upDataAddressMo, so the caller chooses
            // its exact text.
            object.put("is_def", is_def);
            upData = MyApi.getInstance().generateMessage("Member", "1010", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Sends the address id to "Member"/"1011" without an emptiness check; the reply is untyped.
     */
    public void deleteAddress(String id, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("id", id);
            upData = MyApi.getInstance().generateMessage("Member", "1011", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Sends the id and the is_def string to "Member"/"1012". Both are put without emptiness
     * checks.
     */
    public void upDataAddressMo(String id, String is_def, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("id", id);
            object.put("is_def", is_def);
            upData = MyApi.getInstance().generateMessage("Member", "1012", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Posts the same token-only "Member"/"1014" message as cashInfo. The two differ only in the
     * bean type the callback parses the reply into.
     */
    public void tiXianMess(SimpleCallBack<TiXianMessBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Member", "1014", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * type and amount are forwarded as strings to "Member"/"1017", so any formatting of the
     * amount, such as "10.00", has to be done by the caller. The reply is parsed as PayMessBean.
     */
    public void chongzhi(String type, String amount, SimpleCallBack<PayMessBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            object.put("amount", amount);
            upData = MyApi.getInstance().generateMessage("Member", "1017", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * All six account arguments are put unconditionally and sent to "Member"/"1013". openid and
     * the other values are not checked, so a null one simply drops out of the body.
     */
    public void addTiXianZH(String type, String account, String name, String title, String deposit, String openid, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            object.put("account", account);
            object.put("name", name);
            object.put("title", title);
            object.put("deposit", deposit);
            object.put("openid", openid);
            upData = MyApi.getInstance().generateMessage("Member", "1013", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Builds exactly the same "Member"/"1014" token-only request as tiXianMess, but parses the
     * reply as CashInfoBean.
     */
    public void cashInfo(SimpleCallBack<CashInfoBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Member", "1014", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * The money argument is sent under the key "amount". Callers must pass a coupon id here, not
     * an account id.
     */
    public void tixian(String type, String money, String couponId, SimpleCallBack<Object> simpleCallBack) {
        // The key names follow the code: money goes under amount and couponId under coupon_id. For
        // example, type "1", money "50" and couponId "3" give
        // {"type":"1","amount":"50","coupon_id":"3"} plus the token, posted to "Member"/"1015".
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            object.put("amount", money);
            object.put("coupon_id", couponId);
            upData = MyApi.getInstance().generateMessage("Member", "1015", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "Member"/"1016", with the reply parsed as TiXianQuanListBean.
     */
    public void tiXianQuanList(SimpleCallBack<TiXianQuanListBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Member", "1016", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Sends the same "Member"/"1019" message as priceMXList, with type fixed to the string "4". It
     * is equivalent to calling priceMXList("4", page, pageMax, callback).
     */
    public void chuangShiLis(String page, String pageMax, SimpleCallBack<PriceMXListBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", "4");
            object.put("page", page);
            object.put("page_size", pageMax);
            upData = MyApi.getInstance().generateMessage("Member", "1019", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * The caller chooses type, while page and pageMax go under page and page_size. Passing "4" as
     * type reproduces chuangShiLis exactly.
     */
    public void priceMXList(String type, String page, String pageMax, SimpleCallBack<PriceMXListBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            object.put("page", page);
            object.put("page_size", pageMax);
            upData = MyApi.getInstance().generateMessage("Member", "1019", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "Utils"/"1008", with the reply parsed as KeFuListBean.
     */
    public void keFuList(SimpleCallBack<KeFuListBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());

            upData = MyApi.getInstance().generateMessage("Utils", "1008", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "Member"/"1022", with the reply parsed as MyTeamListBean.
     */
    public void myTeamList(SimpleCallBack<MyTeamListBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Member", "1022", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "Member"/"1020", with the reply parsed as ShareBean.
     */
    public void yaoQingShare(SimpleCallBack<ShareBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Member", "1020", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A paged request to "Member"/"1026" that uses the same page and page_size keys as the other
     * list calls.
     */
    public void collectionGoodList(String page, String pageMax, SimpleCallBack<CollectionListBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("page", page);
            object.put("page_size", pageMax);
            upData = MyApi.getInstance().generateMessage("Member", "1026", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Sends the id under goods_id to "Member"/"1024". cancelCollection builds the same body and
     * differs only by its code.
     */
    public void collectionGood(String id, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("goods_id", id);
            upData = MyApi.getInstance().generateMessage("Member", "1024", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Identical to collectionGood except for code "1025". Swapping the two codes would swap the
     * meaning of the calls without any other change.
     */
    public void cancelCollection(String id, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("goods_id", id);
            upData = MyApi.getInstance().generateMessage("Member", "1025", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "Member"/"1027", with the reply parsed as YHQBean.
     */
    public void myYHQ(SimpleCallBack<YHQBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Member", "1027", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "Member"/"1030", with the reply parsed as TeamPHBean.
     */
    public void teamPH(SimpleCallBack<TeamPHBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Member", "1030", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * redId is optional; the request goes to "Member"/"1031" and is parsed as RedMessBean.
     */
    public void getRedMess(String redId, SimpleCallBack<RedMessBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            // A null or empty redId omits packet_id, and the request still goes out carrying only
            // the token. A value such as "5" is sent as "packet_id":"5".
            if (!TextUtils.isEmpty(redId)) {
                object.put("packet_id", redId);
            }
            upData = MyApi.getInstance().generateMessage("Member", "1031", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * This is the only method here that uses the "Shop" module; it sends only the token with code
     * "1011".
     */
    public void getRedSend(SimpleCallBack<RedSendBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("Shop", "1011", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Uses the same optional packet_id handling as getRedMess, but posts to "Member"/"1032" and
     * expects an untyped reply.
     */
    public void lingRed(String redId, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            if (!TextUtils.isEmpty(redId)) {
                object.put("packet_id", redId);
            }
            upData = MyApi.getInstance().generateMessage("Member", "1032", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "activity"/"1001", with the reply parsed as ZhuanPanMessBean.
     */
    public void zhuanPanMess(SimpleCallBack<ZhuanPanMessBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("activity", "1001", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "activity"/"1002", with the reply parsed as StartZhuanPanBean.
     */
    public void startZhuanPan(SimpleCallBack<StartZhuanPanBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("activity", "1002", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Parses into WuFuBean, as wuXingMess does. The two requests differ only in code, "1004" here
     * and "1005" there.
     */
    public void wuFuMess(SimpleCallBack<WuFuBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("activity", "1004", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Builds the same token-only body as wuFuMess but posts it with code "1005". Its reply uses
     * the same WuFuBean type.
     */
    public void wuXingMess(SimpleCallBack<WuFuBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("activity", "1005", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * The phone argument is sent under the key mobile, together with id and type, to
     * "activity"/"1006". None of the three is checked for emptiness.
     */
    public void wuFuZeng(String phone, String id, String type, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("mobile", phone);
            object.put("id", id);
            object.put("type", type);
            upData = MyApi.getInstance().generateMessage("activity", "1006", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Sends the type string to "activity"/"1007", and the reply is untyped.
     */
    public void wuFuHeCheng(String type, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            upData = MyApi.getInstance().generateMessage("activity", "1007", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Sends type to "activity"/"1008" and parses the reply into RedMessBean. This is the same bean
     * as getRedMess, even though the module and code differ.
     */
    public void openWXRed(String type, SimpleCallBack<RedMessBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            upData = MyApi.getInstance().generateMessage("activity", "1008", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "activity"/"1009", with the reply parsed as QianDaoMessBean.
     */
    public void qianDaoMess(SimpleCallBack<QianDaoMessBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            upData = MyApi.getInstance().generateMessage("activity", "1009", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Sends type to "activity"/"1010", with the reply parsed as QianDaoSuccessBean.
     */
    public void toQianDao(String type, SimpleCallBack<QianDaoSuccessBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            upData = MyApi.getInstance().generateMessage("activity", "1010", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A paged request to "Order"/"1016" that takes page and pageMax like the other list methods.
     */
    public void shouHouList(String page, String pageMax, SimpleCallBack<ShouHuoListBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("page", page);
            object.put("page_size", pageMax);
            upData = MyApi.getInstance().generateMessage("Order", "1016", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Keys the item as order_item_id and posts to "Order"/"1017". cancelShouHou sends the
     * identical body with code "1020".
     */
    public void deleteShouHou(String id, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("order_item_id", id);

            upData = MyApi.getInstance().generateMessage("Order", "1017", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Identical to deleteShouHou apart from code "1020". The code alone decides which operation
     * the message carries.
     */
    public void cancelShouHou(String id, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("order_item_id", id);

            upData = MyApi.getInstance().generateMessage("Order", "1020", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * A token-only request to "Utils"/"1006", with the reply parsed as TuiKuanBean.
     */
    public void tuiKuanInfo(SimpleCallBack<TuiKuanBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());

            upData = MyApi.getInstance().generateMessage("Utils", "1006", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * Collects the order and item ids, reason, after_type, refund_fee, optional images and the
     * explanation into one "Order"/"1015" message.
     */
    public void tuiKuan(String orderId, String orderItemId, String reason, int type, String tuiKuanPrice, List<String> images, String desc, SimpleCallBack<Object> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("order_id", orderId);
            object.put("order_item_id", orderItemId);
            object.put("reason", reason);
            // Because type is an int, after_type becomes a JSON number, while refund_fee stays the
            // string the caller passed.
            object.put("after_type", type);
            object.put("refund_fee", tuiKuanPrice);
            // images must be non-null. An empty list leaves img out altogether rather than sending
            // []. A list such as ["a.jpg","b.jpg"] becomes "img":["a.jpg","b.jpg"], in the same
            // order.
            if (images.size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < images.size(); i++) {
                    array.put(images.get(i));
                }
                object.put("img", array);
            }
            // explain is put unconditionally after the optional img array, so a null desc just
            // drops the key.
            object.put("explain", desc);
            upData = MyApi.getInstance().generateMessage("Order", "1015", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }

    /**
     * The int type is stored as a JSON number, unlike the string-typed parameters elsewhere. The
     * request goes to "Utils"/"1005" and is parsed as CancelListBean.
     */
    public void reason(int type, SimpleCallBack<CancelListBean> simpleCallBack) {
        String upData = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            upData = MyApi.getInstance().generateMessage("Utils", "1005", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(upData).execute(simpleCallBack);
    }
}
