/*
 * Serves the order details screen through OrderMessModel: it loads an order, loads a
 * CancelListBean for a type, cancels an order and calls shouHuo. Each reply goes to its matching
 * OrderDetailsActivity callback only while the view is attached. Only the success path is handled
 * here, and the presenter keeps no state of its own.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.CancelListBean;
import com.lm.pinniuqi.bean.OrderDetailsBean;
import com.lm.pinniuqi.model.OrderMessModel;
import com.lm.pinniuqi.ui.mine.order.OrderDetailsActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class OrderDetailsPresenter extends XPresent<OrderDetailsActivity> {
    public void getData(String orderId) {
        // The OrderDetailsBean is passed to getDataSuccess as received.
        OrderMessModel.getInstance().getOrderDtails(orderId, new SimpleCallBack<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean dataBean) {
                if (hasV()) {
                    getV().getDataSuccess(dataBean);
                }
            }
        });
    }

    public void cancelList(String type) {
        // type is the only request parameter, and the returned CancelListBean goes to
        // cancelListSuccess.
        OrderMessModel.getInstance().cancelList(type, new SimpleCallBack<CancelListBean>() {
            @Override
            public void onSuccess(CancelListBean dataBean) {
                if (hasV()) {
                    getV().cancelListSuccess(dataBean);
                }
            }
        });
    }

    /**
     * orderId and reason are forwarded unchanged. The view gets cancelSuccess with no payload.
     */
    public void cancelOrder(String orderId, String reason) {
        OrderMessModel.getInstance().cancelOrder(orderId, reason, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (hasV()) {
                    getV().cancelSuccess();
                }
            }
        });
    }

    public void shouHuo(String orderId) {
        // As with cancelOrder, success carries no payload; the view gets shouHuoSuccess.
        OrderMessModel.getInstance().shouHuo(orderId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (hasV()) {
                    getV().shouHuoSuccess();
                }
            }
        });
    }
}
