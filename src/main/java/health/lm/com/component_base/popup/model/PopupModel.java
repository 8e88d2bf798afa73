/*
 * Sends the popup-related requests to the backend: member level-up, sign-in info and sign-in,
 * think-tank level-up, product and image sharing, share result and text sharing. Each method puts
 * the current access token, plus any id or type it takes, into a JSON object.
 * MyApi.generateMessage turns that object, a module name and a numeric code into the request body.
 * The body is posted through EasyHttp, and the caller's typed callback goes straight to execute.
 * The methods differ only in module, code, extra fields and callback type, and they share no state
 * beyond the lazily created singleton.
 */
package health.lm.com.component_base.popup.model;

import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.component_base.popup.share.ShareTextBean;
import health.lm.com.component_base.popup.sign.SignPopResultBean;
import health.lm.com.component_base.popup.upgrade.ThinkTankLevelUpEntity;
import health.lm.com.component_base.popup.uplevel.UpLevelBean;
import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.request.PostRequest;
import health.lm.com.network.utils.MyApi;

import org.json.JSONObject;

public class PopupModel {
    private static PopupModel sPopupModel;

    private PopupModel() {
    }

    public static PopupModel getInstance() {
        if (sPopupModel == null) {
            sPopupModel = new PopupModel();
        }
        return sPopupModel;
    }

    /**
     * 升级
     */
    public void PopUpLevel(final SimpleCallBack<UpLevelBean> simpleCallBack) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            // The token is read from the shared App.model at call time, so each request carries
            // whatever token the model holds at that moment.
            jsonObject.put("access_token", App.model.getAccess_token());
            json = MyApi.getInstance().generateMessage("Member", "1027", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The generated string is the whole JSON body. Parsing into the typed bean and the thread
        // the callback runs on are left to the network library.
        PostRequest postRequest = EasyHttp.post("")
                .upJson(json);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 签到信息
     */
    public void getSignInfo(final SimpleCallBack<SignPopResultBean> baseCallBack) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            json = MyApi.getInstance().generateMessage("Member", "1025", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = EasyHttp.post("")
                .upJson(json);
        postRequest.execute(baseCallBack);
    }


    /**
     * 签到
     */
    public void getSigned(SimpleCallBack<SignPopResultBean> simpleCallBack) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            json = MyApi.getInstance().generateMessage("Member", "1026", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = EasyHttp.post("")
                .upJson(json);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 我的智囊团-升级
     */
    public void levelUp(final SimpleCallBack<ThinkTankLevelUpEntity> simpleCallBack) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            json = MyApi.getInstance().generateMessage("Wisdom", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = EasyHttp.post("")
                .upJson(json);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 分享产品
     */
    public void shareProduct(String id, final SimpleCallBack<SharePopBean> simpleCallBack) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            // With org.json, putting a null id removes the key, so a null id sends a body with no
            // _id field at all.
            jsonObject.put("_id", id);
            json = MyApi.getInstance().generateMessage("News", "1008", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = EasyHttp.post("")
                .upJson(json);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 分享图片
     */
    public void shareImg(String id, final SimpleCallBack<SharePopBean> simpleCallBack) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("_id", id);
            json = MyApi.getInstance().generateMessage("News", "1006", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = EasyHttp.post("")
                .upJson(json);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 获取分享结果
     */
    public void NewsShareResult(String id, final SimpleCallBack<UpLevelBean> simpleCallBack) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("_id", id);
            json = MyApi.getInstance().generateMessage("News", "1007", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = EasyHttp.post("")
                .upJson(json);
        postRequest.execute(simpleCallBack);
    }

    /**
     * 文字分享
     */
    public void textShare(String type, String id, final SimpleCallBack<ShareTextBean> simpleCallBack) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            // Type and id are both sent as given; a null for either drops that key from the body.
            jsonObject.put("type", type);
            jsonObject.put("_id", id);
            json = MyApi.getInstance().generateMessage("News", "1012", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest postRequest = EasyHttp.post("")
                .upJson(json);
        postRequest.execute(simpleCallBack);
    }
}
