/*
 * Builds request bodies for registration, login, code requests, push registration and password
 * change, and posts each through EasyHttp to a SimpleCallBack. Most methods put their arguments
 * into a JSONObject by hand, pass it to MyApi.generateMessage with a module name and a code
 * string, and post the result; getCode and getCode1 instead serialise a CodeEntity with Gson.
 * Registration and the three login methods send no access token, while tuCode, appPush and
 * updataPassword read it from App.model. Only the lazily created singleton is kept as state.
 */
package com.lm.pinniuqi.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.pinniuqi.bean.CodeBean;
import com.lm.pinniuqi.bean.CodeEntity;
import com.lm.pinniuqi.bean.LoginBean;
import com.lm.pinniuqi.bean.TuCodeBean;

import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import org.json.JSONObject;

public class LoginModel {

    private static LoginModel model;

    /**
     * Lazily creates the one instance on the first call and returns the same object on later
     * calls.
     */
    public static LoginModel getInstance() {
        if (model == null) {
            model = new LoginModel();
        }
        return model;
    }

    public void register(String type, String mobile, String code, String pwd, String re_pwd, String sharer_code, String unionid, SimpleCallBack<LoginBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
            jsonObject.put("pwd", pwd);
            jsonObject.put("re_pwd", re_pwd);
            jsonObject.put("sharer_code", sharer_code);
            // The unionid argument goes under the key "key", not "unionid" as in loginWX.
            jsonObject.put("key", unionid);
            str = MyApi.getInstance().generateMessage("Member", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If any put or generateMessage throws, the trace is printed and the post below still runs
        // with str unchanged from its initial value.
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void getCode(CodeEntity codeEntity, SimpleCallBack<CodeBean> callBack) {
        try {
            // Gson turns the CodeEntity's fields into a JSON string, which is parsed back into a
            // JSONObject so generateMessage can take it; by default Gson leaves out fields that
            // are null.
            Gson gson = new GsonBuilder()
                    .create();
            JSONObject jsonObject = new JSONObject(gson.toJson(codeEntity));
            String str = MyApi.getInstance().generateMessage("Utils", "1003", jsonObject);
            // Unlike the other methods, the post sits inside the try, so a failure while building
            // the message skips the request and the callback is never called.
            EasyHttp.post("")
                    .upJson(str)
                    .execute(callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request as getCode, differing only in that the reply is typed Object rather than
     * CodeBean.
     */
    public void getCode1(CodeEntity codeEntity, SimpleCallBack<Object> callBack) {
        try {
            Gson gson = new GsonBuilder()
                    .create();
            JSONObject jsonObject = new JSONObject(gson.toJson(codeEntity));
            String str = MyApi.getInstance().generateMessage("Utils", "1003", jsonObject);
            EasyHttp.post("")
                    .upJson(str)
                    .execute(callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loginCode(String mobile, String code, SimpleCallBack<LoginBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
            str = MyApi.getInstance().generateMessage("Member", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void loginPassword(String mobile, String pwd, SimpleCallBack<LoginBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("pwd", pwd);
            str = MyApi.getInstance().generateMessage("Member", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void loginWX(String openid, String unionid, String nickname, String sex, String headimgurl, SimpleCallBack<LoginBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openid", openid);
            jsonObject.put("unionid", unionid);
            jsonObject.put("nickname", nickname);
            jsonObject.put("sex", sex);
            jsonObject.put("headimgurl", headimgurl);
            str = MyApi.getInstance().generateMessage("Member", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void tuCode(String mobile, SimpleCallBack<TuCodeBean> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // Reads the token through the static field App.model rather than App.getModel(), as
            // appPush and updataPassword also do.
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("mobile", mobile);
            str = MyApi.getInstance().generateMessage("Utils", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void appPush(String cid, SimpleCallBack<Object> callBack) {
        // A null or empty cid returns at once, before any request is built, so the callback is
        // never invoked in that case.
        if (TextUtils.isEmpty(cid)) return;
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("jp_code", cid);
            str = MyApi.getInstance().generateMessage("Member", "1006", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }

    public void updataPassword(String mobile, String code, String pwd, SimpleCallBack<Object> callBack) {
        String str = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
            // The new password goes under the key "password", whereas register and loginPassword
            // send it as "pwd".
            jsonObject.put("password", pwd);
            str = MyApi.getInstance().generateMessage("Member", "1008", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(str)
                .execute(callBack);
    }
}
