/*
 * Posts a review for an order item through OrderMessModel and reports success to
 * FaBuPingJiaActivity.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.model.OrderMessModel;
import com.lm.pinniuqi.ui.mine.order.FaBuPingJiaActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class FaBuPingJiaPresenter extends XPresent<FaBuPingJiaActivity> {
    /**
     * uploadMess is passed as a list alongside the text fields, including star as a string.
     * pingLunSuccess is called, with no payload, only if the view is still attached.
     */
    public void toPingLun(String orderid, String orderItemId, String content, String star, List<String> uploadMess) {
        OrderMessModel.getInstance().toPingLun(orderid, orderItemId, content, star, uploadMess, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (hasV()) {
                    getV().pingLunSuccess();
                }
            }
        });
    }
}
