/*
 * Loads a page of MessageListBean messages through MineModel.getMessageList and passes it to
 * OrderMessActivity.getListSuccess when hasV() reports a view.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.MessageListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.home.OrderMessActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class OrderMessPresenter extends XPresent<OrderMessActivity>{

    public void getData(String type, String page, String pageSize){
        // XTMessPresenter makes the identical call, so the type the caller passes decides which
        // messages come back.
        MineModel.getInstance().getMessageList(type, page, pageSize, new SimpleCallBack<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean messageListBean) {
                if(hasV()){
                    getV().getListSuccess(messageListBean);
                }
            }
        });
    }

}
