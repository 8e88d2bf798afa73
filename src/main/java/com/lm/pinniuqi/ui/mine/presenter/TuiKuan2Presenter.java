/*
 * Submits a tuiKuan request built from the view's form values and loads the CancelListBean of
 * reasons, both through MineModel, and sends each success to its own view method.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.CancelListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.order.tuikuan.TuiKuan2Activity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class TuiKuan2Presenter extends XPresent<TuiKuan2Activity> {
    /**
     * All seven values pass straight through in this order. type is the only int and price stays a
     * String, so nothing is parsed or validated here.
     */
    public void tuiKuan(String orderId, String orderItemId, String reason, int type, String price, List<String> imList, String content){
        MineModel.getInstance().tuiKuan(orderId, orderItemId, reason, type, price, imList, content, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().tuiKuanSuccess();
                }
            }
        });
    }

    /**
     * type is forwarded as is, and the list comes back to view.reason() unchanged.
     */
    public void reason(int type){
        MineModel.getInstance().reason(type, new SimpleCallBack<CancelListBean>() {
            @Override
            public void onSuccess(CancelListBean cancelListBean) {
                if (hasV()) {
                    getV().reason(cancelListBean);
                }
            }
        });
    }
}
