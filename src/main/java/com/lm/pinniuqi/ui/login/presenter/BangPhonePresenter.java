/*
 * Drives the phone-binding screen: each method hands its arguments to the shared LoginModel
 * instance and, on success, forwards the result to the attached BangPhoneActivity. register saves
 * the returned token and uid into App.getModel() before notifying the view. getTuCode and getCode
 * request the two kinds of code the screen needs, and setPushCode sends a value whose reply is
 * ignored. Every callback that touches the view checks hasV() first and otherwise does nothing.
 */
package com.lm.pinniuqi.ui.login.presenter;

import com.lm.pinniuqi.bean.CodeBean;
import com.lm.pinniuqi.bean.CodeEntity;
import com.lm.pinniuqi.bean.LoginBean;
import com.lm.pinniuqi.bean.TuCodeBean;
import com.lm.pinniuqi.model.LoginModel;
import com.lm.pinniuqi.ui.login.BangPhoneActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

public class BangPhonePresenter extends XPresent<BangPhoneActivity> {

    public void setPushCode(String pushCode) {
        LoginModel.getInstance().appPush(pushCode, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object s) {
            }

        });
    }


    public void register(String type, String mobile, String code, String pwd, String re_pwd, String sharer_code, String key) {
        LoginModel.getInstance().register(type, mobile, code, pwd, re_pwd, sharer_code, key, new SimpleCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // The early return also skips the token and uid writes, so a reply that arrives
                // after the view is gone leaves App.getModel() unchanged.
                if (!hasV()) return;
                App.getModel().setAccess_token(bean.getToken());
                App.getModel().setUid(bean.getUid());
                getV().getData(bean);
            }
        });
    }


    public void getTuCode(String mobile) {
        LoginModel.getInstance().tuCode(mobile, new SimpleCallBack<TuCodeBean>() {
            @Override
            public void onSuccess(TuCodeBean tuCodeBean) {
                if (!hasV()) return;
                getV().getTuCodeSuccess(tuCodeBean);
            }
        });
    }


    public void getCode(String mobile, String yzm) {
        //1登录  2注册  3更换手机号
        CodeEntity entity = new CodeEntity("", mobile, "3", yzm);
        // Unlike the login and register presenters, success hands the CodeBean itself to the view
        // rather than a fixed message.
        LoginModel.getInstance().getCode(entity, new SimpleCallBack<CodeBean>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);

            }


            @Override
            public void onSuccess(CodeBean s) {
                if (!hasV()) return;
                getV().getCodeSuccess(s);
            }

        });
    }
}
