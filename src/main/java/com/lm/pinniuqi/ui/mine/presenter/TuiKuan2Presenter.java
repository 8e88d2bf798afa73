package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.CancelListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.order.tuikuan.TuiKuan2Activity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class TuiKuan2Presenter extends XPresent<TuiKuan2Activity> {
    /**
     * All arguments, including the imList reference, are passed to MineModel as they are, without
     * validation.
     */
    public void tuiKuan(String orderId, String content, String selection, int type, String logo, List<String> imList, String wayBill){
        MineModel.getInstance().tuiKuan(orderId, content, selection, type, logo, imList, wayBill, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().tuiKuanSuccess();
                }
            }
        });
    }

    /**
     * status is forwarded as is, and the list comes back to view.reason() unchanged.
     */
    public void reason(int status){
        MineModel.getInstance().reason(status, new SimpleCallBack<CancelListBean>() {
            @Override
            public void onSuccess(CancelListBean cancelListBean) {
                if (hasV()) {
                    getV().reason(cancelListBean);
                }
            }
        });
    }
}
