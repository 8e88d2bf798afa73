/*
 * Supports the account-management screen. loginPassword signs in through LoginModel and stores the
 * returned token and uid in App.getModel() before handing the bean to the view. setPushCode sends
 * a value whose reply is ignored. toQuit calls MineModel and tells the view through quitSuccess
 * once the request succeeds. View calls are skipped when hasV() is false.
 */
package com.lm.pinniuqi.ui.login.presenter;

import com.lm.pinniuqi.bean.LoginBean;
import com.lm.pinniuqi.model.LoginModel;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.login.ZhangHaoManagerActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;

public class ZhangHaoManagerPresenter extends XPresent<ZhangHaoManagerActivity> {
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

    public void setPushCode(String pAlias) {

        LoginModel.getInstance().appPush(pAlias, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object s) {

            }

        });
    }

    public void toQuit() {

        // quitSuccess is reached only on success, and this presenter clears no local token or uid
        // itself.
        MineModel.getInstance().toQuit(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object s) {
                if (!hasV()) return;
                getV().quitSuccess();
            }

        });
    }
}
