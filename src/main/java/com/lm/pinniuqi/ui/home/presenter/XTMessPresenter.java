/*
 * Loads a page of MessageListBean messages through MineModel.getMessageList and passes it to
 * XTMessActivity.getListSuccess when hasV() reports a view.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.MessageListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.home.XTMessActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class XTMessPresenter extends XPresent<XTMessActivity> {

    public void getData( String type, String page, String pageSize){
        // This is identical to OrderMessPresenter's request, so which messages come back depends
        // only on the type the caller passes.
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
