package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.GoodsBean;
import com.lm.pinniuqi.bean.SubMessBean;
import com.lm.pinniuqi.bean.TiJiaoOrderBean;
import com.lm.pinniuqi.model.OrderMessModel;
import com.lm.pinniuqi.ui.home.good.SubOrderActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.pay.PayMessBean;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class SubOrderMessPresenter extends XPresent<SubOrderActivity> {

    /**
     * Sends the same fields as tiJiaoOrder except totalFee. The result goes to the view's getData.
     */
    public void getData(String addressId, String couponId, String remark, String payType, List<GoodsBean> goods) {
        OrderMessModel.getInstance().subOrderMess(addressId, couponId, remark, payType, goods, new SimpleCallBack<SubMessBean>() {
            @Override
            public void onSuccess(SubMessBean orderMessBean) {
                if (hasV()) {
                    getV().getData(orderMessBean);
                }
            }
        });
    }

    /**
     * totalFee is sent as the caller gives it. This class does not compute or check it against the
     * goods.
     */
    public void tiJiaoOrder(String addressId, String couponId, String remark, String payType, String totalFee, List<GoodsBean> goods) {
        OrderMessModel.getInstance().tiJiaoOrder(addressId, couponId, remark, payType, totalFee, goods, new SimpleCallBack<TiJiaoOrderBean>() {
            @Override
            public void onSuccess(TiJiaoOrderBean tiJiaoOrderBean) {
                if (hasV()) {
                    getV().tiJiaoSuccess(tiJiaoOrderBean);
                }
            }
        });
    }

    /**
     * orderId must come from the caller, since no method here creates one. The model call used is
     * getSubOrderMess.
     */
    public void payOrder(String orderId, String payType, String payChannel) {
        OrderMessModel.getInstance().getSubOrderMess(orderId, payType, payChannel, new SimpleCallBack<PayMessBean>() {
            @Override
            public void onSuccess(PayMessBean payMessBean) {
                if (hasV()) {
                    getV().payMessSuccess(payMessBean);
                }
            }
        });
    }

}
