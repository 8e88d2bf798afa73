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
    public void getData(String page , String size , String order_status){
        OrderMessModel.getInstance().getOrderList(page,size,order_status, new SimpleCallBack<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean orderListBean) {
                if (hasV()){
                    getV().getListSuccess(orderListBean);
                }
            }
        });
    }

    public void cancelList(String order_sn){
        OrderMessModel.getInstance().cancelList(order_sn, new SimpleCallBack<CancelListBean>() {
            @Override
            public void onSuccess(CancelListBean cancelListBean) {
                if (hasV()){
                    getV().cancelListSuccess(cancelListBean);
                }
            }
        });
    }

    /**
     * return_reason is sent as given, and the fragment hears only cancelSuccess.
     */
    public void cancelOrder(String order_sn,String return_reason){
        OrderMessModel.getInstance().cancelOrder(order_sn, return_reason, new SimpleCallBack<Object>() {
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
     * Only order_sn is sent to the server. type, price and order_invoice are captured by the
     * callback and handed back with the pay list so the fragment can continue without storing
     * them.
     */
    public void getPayList(String order_sn,final String type,String price,final String order_invoice){
        OrderMessModel.getInstance().payList(order_sn, new SimpleCallBack<PayListBean>() {
            @Override
            public void onSuccess(PayListBean payListBean) {
                if (hasV()){
                    getV().getPayListSuccess(payListBean,type,price,order_invoice);
                }
            }
        });
    }

    /**
     * order_sn and price come back with the payment data so the fragment can tell which order the
     * data belongs to.
     */
    public void payOrder(final String order_sn,String pay_type,String price){
        OrderMessModel.getInstance().getSubOrderMess(order_sn,pay_type,price, new SimpleCallBack<PayMessBean>() {
            @Override
            public void onSuccess(PayMessBean payMessBean) {
                if (hasV()){
                    getV().payMessSuccess(payMessBean,order_sn,price);
                }
            }
        });
    }
}
