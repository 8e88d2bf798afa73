/*
 * Sends the two account-ending requests through MineModel and, on success, has the settings view
 * run the same quitSuccess step for both. Only the zhuXiao path shows a toast first.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.lm.pinniuqi.application.BaseApplication;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.setting.SettingActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class SettingPresenter extends XPresent<SettingActivity> {
    public void toQuit(){
        MineModel.getInstance().toQuit(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().quitSuccess();
                }
            }
        });
    }

    public void zhuXiao(){
        MineModel.getInstance().zhuXiao(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The toast sits inside the hasV() check, so a reply that arrives while hasV() is
                // false shows nothing and calls no view method.
                if (hasV()) {
                    ToastUtil.getInstance()._short(BaseApplication.getInstance(), "注销成功");
                    getV().quitSuccess();
                }
            }
        });
    }

}
