/*
 * Fetches one message's MessDetailsBean by messageId through MineModel.getMessageDetails and hands
 * it to XTMessageDetailsActivity.getData.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.MessDetailsBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.home.XTMessageDetailsActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class MessDetailsPresenter extends XPresent<XTMessageDetailsActivity>{

    public void getData(String messageId){
        MineModel.getInstance().getMessageDetails(messageId, new SimpleCallBack<MessDetailsBean>() {
            @Override
            public void onSuccess(MessDetailsBean messDetailsBean) {
                // The response arrives after the request is sent. If hasV() is false by then, the
                // result is dropped rather than sent to a view.
                if(hasV()){
                    getV().getData(messDetailsBean);
                }
            }
        });
    }

}
