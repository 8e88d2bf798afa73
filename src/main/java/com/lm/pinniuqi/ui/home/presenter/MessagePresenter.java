/*
 * Drives MessageActivity with two independent MineModel requests. getData fetches a
 * MessageSizeBean for the view. yiJian calls yiJianDu and only signals success.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.MessageSizeBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.home.MessageActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class MessagePresenter extends XPresent<MessageActivity> {

    public void getData() {
        MineModel.getInstance().getMessageSize(new SimpleCallBack<MessageSizeBean>() {
            @Override
            public void onSuccess(MessageSizeBean messageSizeBean) {
                if (hasV()) {
                    getV().getData(messageSizeBean);
                }
            }
        });
    }

    public void yiJian() {
        // The Object response is discarded. Nothing here re-runs getData after success, so any
        // reload of the sizes is up to the view.
        MineModel.getInstance().yiJianDu(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().yiJianSuccess();
                }
            }
        });
    }
}
