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
     * Sends the same fields as tiJiaoOrder except remark. The result goes to the view's getData.
     */
    public void getData(String type, String from, String addressId, String couponId, List<GoodsBean> goods) {
        OrderMessModel.getInstance().subOrderMess(type, from, addressId, couponId, goods, new SimpleCallBack<SubMessBean>() {
            @Override
            public void onSuccess(SubMessBean orderMessBean) {
                if (hasV()) {
                    getV().getData(orderMessBean);
                }
            }
        });
    }

    /**
     * remark is sent as the order's msg as the caller gives it. This class does not check it.
     */
    public void tiJiaoOrder(String type, String from, String addressId, String couponId, String remark, List<GoodsBean> goods) {
        OrderMessModel.getInstance().tiJiaoOrder(type, from, addressId, couponId, remark, goods, new SimpleCallBack<TiJiaoOrderBean>() {
            @Override
            public void onSuccess(TiJiaoOrderBean tiJiaoOrderBean) {
                if (hasV()) {
                    getV().tiJiaoSuccess(tiJiaoOrderBean);
                }
            }
        });
    }

    /**
     * orderSn must come from the caller, since no method here creates one. The model call used is
     * getSubOrderMess.
     */
    public void payOrder(String payType, String orderSn, String freightType) {
        OrderMessModel.getInstance().getSubOrderMess(payType, orderSn, freightType, new SimpleCallBack<PayMessBean>() {
            @Override
            public void onSuccess(PayMessBean payMessBean) {
                if (hasV()) {
                    getV().payMessSuccess(payMessBean);
                }
            }
        });
    }

}
