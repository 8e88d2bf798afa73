package com.lm.pinniuqi.ui.fragment.presenter;

import com.lm.pinniuqi.bean.CancelListBean;
import com.lm.pinniuqi.bean.OrderListBean;
import com.lm.pinniuqi.bean.PayListBean;
import com.lm.pinniuqi.model.OrderMessModel;
import com.lm.pinniuqi.ui.fragment.OrderListFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.pay.PayMessBean;
import health.lm.com.network.callback.SimpleCallBack;

public class OrderListPresenter extends XPresent<OrderListFragment> {

    /**
     * All three arguments go to getOrderList unchanged, and the reply goes to getListSuccess.
     */
    public void getData(String type , String page , String page_size){
        OrderMessModel.getInstance().getOrderList(type,page,page_size, new SimpleCallBack<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean orderListBean) {
                if (hasV()){
                    getV().getListSuccess(orderListBean);
                }
            }
        });
    }

    public void cancelList(String type){
        OrderMessModel.getInstance().cancelList(type, new SimpleCallBack<CancelListBean>() {
            @Override
            public void onSuccess(CancelListBean cancelListBean) {
                if (hasV()){
                    getV().cancelListSuccess(cancelListBean);
                }
            }
        });
    }

    /**
     * reason is sent as given, and the fragment hears only cancelSuccess.
     */
    public void cancelOrder(String order_id,String reason){
        OrderMessModel.getInstance().cancelOrder(order_id, reason, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()){
                    getV().cancelSuccess();
                }
            }
        });
    }

    public void shouHuo(String id){
        OrderMessModel.getInstance().shouHuo(id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()){
                    getV().shouHuoSuccess();
                }
            }
        });
    }

    /**
     * Only order_id is sent to the server. type, price and order_sn are captured by the
     * callback and handed back with the pay list so the fragment can continue without storing
     * them.
     */
    public void getPayList(String order_id,final String type,String price,final String order_sn){
        OrderMessModel.getInstance().payList(order_id, new SimpleCallBack<PayListBean>() {
            @Override
            public void onSuccess(PayListBean payListBean) {
                if (hasV()){
                    getV().getPayListSuccess(payListBean,type,price,order_sn);
                }
            }
        });
    }

    /**
     * type and freight_type come back with the payment data so the fragment can tell which way
     * the order is paid.
     */
    public void payOrder(final String type,String order_sn,String freight_type){
        OrderMessModel.getInstance().getSubOrderMess(type,order_sn,freight_type, new SimpleCallBack<PayMessBean>() {
            @Override
            public void onSuccess(PayMessBean payMessBean) {
                if (hasV()){
                    getV().payMessSuccess(payMessBean,type,freight_type);
                }
            }
        });
    }
}
