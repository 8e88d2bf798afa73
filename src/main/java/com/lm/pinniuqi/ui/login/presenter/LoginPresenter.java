/*
 * Backs the login screen with three ways to sign in, plus code requests and push registration, all
 * routed through LoginModel.getInstance(). Code and password logins save the returned token and
 * uid into App.getModel() and then call the view's getData. WeChat login skips the save and calls
 * getWxData, leaving the result to the view. getTuCode and getCode fetch the two codes the screen
 * needs, and setPushCode's reply is discarded. Each view callback is guarded by hasV().
 */
package com.lm.pinniuqi.ui.login.presenter;

import com.lm.pinniuqi.bean.CodeBean;
import com.lm.pinniuqi.bean.CodeEntity;
import com.lm.pinniuqi.bean.LoginBean;
import com.lm.pinniuqi.bean.TuCodeBean;
import com.lm.pinniuqi.model.LoginModel;
import com.lm.pinniuqi.ui.login.LoginActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

public class LoginPresenter extends XPresent<LoginActivity> {
    /**
     * 验证码登录
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    public void loginCode(String mobile, String code) {

        LoginModel.getInstance().loginCode(mobile, code, new SimpleCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // The token is written before the uid, and both before getData, so the view can
                // read them from App.getModel() while it handles the bean.
                if (!hasV()) return;
                App.getModel().setAccess_token(bean.getToken());
                App.getModel().setUid(bean.getUid());
                getV().getData(bean);
            }
        });
    }

    /**
     * 密码登录
     *
     * @param mobile   手机/用户名
     * @param password 密码
     */
    public void loginPassword(String mobile, String password) {

        LoginModel.getInstance().loginPassword(mobile, password, new SimpleCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                if (!hasV()) return;
                App.getModel().setAccess_token(bean.getToken());
                App.getModel().setUid(bean.getUid());
                getV().getData(bean);
            }
        });
    }

    /**
     * 微信登录
     *
     * @param openid     标识
     * @param unionid    唯一标示
     * @param nickname   昵称
     * @param sex        性别
     * @param headimgurl 头像
     */
    public void loginWX(String openid, String unionid, String nickname, String sex, String headimgurl) {

        LoginModel.getInstance().loginWX(openid, unionid, nickname, sex, headimgurl, new SimpleCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // No token or uid is stored on this path, so whatever the view does with the bean
                // decides whether the user ends up signed in.
                if (!hasV()) return;
                getV().getWxData(bean);
            }
        });
    }

    /**
     * 图厚验证
     * LoginModel
     */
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
        CodeEntity entity = new CodeEntity("", mobile, "1", yzm);
        // Success shows a fixed confirmation text and drops the CodeBean, so nothing from the
        // reply reaches the view.
        LoginModel.getInstance().getCode(entity, new SimpleCallBack<CodeBean>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);

            }


            @Override
            public void onSuccess(CodeBean s) {
                if (!hasV()) return;
                getV().getCodeSuccess("验证码发送成功");
            }

        });
    }


    public void setPushCode(String pushCode) {
        // onSuccess is empty and onError is not overridden here, so the outcome of this request
        // never reaches the view.
        LoginModel.getInstance().appPush(pushCode, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object s) {
            }

        });
    }

}
