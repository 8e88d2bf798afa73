/*
 * Wraps the LoginModel calls for a password change: getTuCode fetches a TuCodeBean for a phone,
 * getCode asks for a code, and updataPassword submits the change. No state is kept between the
 * calls, so any required order is up to the view. setPushCode is a separate fire-and-forget
 * registration.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.CodeEntity;
import com.lm.pinniuqi.bean.TuCodeBean;
import com.lm.pinniuqi.model.LoginModel;
import com.lm.pinniuqi.ui.mine.setting.UpdataPasswordActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

public class UpDataPasswordPresenter extends XPresent<UpdataPasswordActivity> {

    /**
     * The order here (phone, code, newPassword) must match LoginModel.updataPassword, because a
     * swap of these strings would still compile.
     */
    public void updataPassword(String phone, String code, String newPassword){
        LoginModel.getInstance().updataPassword(phone, code, newPassword, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().upDataSuccess();
                }
            }
        });
    }

    /**
     * The empty onSuccess means this presenter never tells the view about the push registration,
     * whether it succeeds or fails.
     */
    public void setPushCode(String pushId) {
        LoginModel.getInstance().appPush(pushId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    public void getTuCode(String phone){
        LoginModel.getInstance().tuCode(phone, new SimpleCallBack<TuCodeBean>() {
            @Override
            public void onSuccess(TuCodeBean tuCodeBean) {
                if (hasV()) {
                    getV().getTuCodeSuccess(tuCodeBean);
                }
            }
        });
    }

    public void getCode(String phone, String code) {
        // Builds the request with an empty first field and the fixed value "1" in the third slot;
        // what these positions mean is set by CodeEntity.
        CodeEntity entity = new CodeEntity("", phone, "1",code);
        LoginModel.getInstance().getCode1(entity, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(Object o) {
                if (hasV())
                    getV().getCodeSuccess("验证码发送成功");
            }
        });
    }

}
