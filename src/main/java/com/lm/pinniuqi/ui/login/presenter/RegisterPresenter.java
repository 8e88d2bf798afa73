/*
 * Backs the registration screen. register submits the form fields to LoginModel and, on success,
 * saves the returned token and uid into App.getModel() before passing the bean to
 * RegisterActivity. getTuCode and getCode request the codes the form needs, and getCode tags its
 * request with type "2" where the login presenter uses "1". setPushCode sends its value and
 * ignores the reply. View callbacks are skipped when hasV() is false.
 */
package com.lm.pinniuqi.ui.login.presenter;

import com.lm.pinniuqi.bean.CodeBean;
import com.lm.pinniuqi.bean.CodeEntity;
import com.lm.pinniuqi.bean.LoginBean;
import com.lm.pinniuqi.bean.TuCodeBean;
import com.lm.pinniuqi.model.LoginModel;
import com.lm.pinniuqi.ui.login.RegisterActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

public class RegisterPresenter extends XPresent<RegisterActivity> {
    public void setPushCode(String pushCode) {
        LoginModel.getInstance().appPush(pushCode, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object s) {
            }

        });
    }

    /**
     * 注册
     *
     * @param mobile      手机号
     * @param code        验证码
     * @param pwd         密码
     * @param sharer_code 邀请码
     */
    public void register(String type, String mobile, String code, String pwd, String re_pwd, String sharer_code, String key) {
        // sharer_code and key are passed through unchanged.
        LoginModel.getInstance().register(type, mobile, code, pwd, re_pwd, sharer_code, key, new SimpleCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // The early return also skips the token and uid writes, so a late reply after the
                // view is gone leaves App.getModel() untouched.
                if (!hasV()) return;
                App.getModel().setAccess_token(bean.getToken());
                App.getModel().setUid(bean.getUid());
                getV().getData(bean);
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
        //1登陆 2:注册 3:换绑
        CodeEntity entity = new CodeEntity("", mobile, "2", yzm);
        // Errors go only to the base SimpleCallBack handling; success shows a fixed message and
        // drops the CodeBean.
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


}
