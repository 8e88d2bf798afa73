/*
 * Serves MyPriceActivity with three MineModel calls. One loads TiXianMessBean data, one makes a
 * chongzhi request that returns a PayMessBean, and one makes a tixian request. Each success
 * reaches its own view callback only while the view is attached, and no state is kept between
 * calls.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.TiXianMessBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.price.MyPriceActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.pay.PayMessBean;
import health.lm.com.network.callback.SimpleCallBack;

public class PricePresenter extends XPresent<MyPriceActivity> {
    public void getTiXianData() {
        // Takes no parameters; the TiXianMessBean is handed to getTiXianData unchanged.
        MineModel.getInstance().tiXianMess(new SimpleCallBack<TiXianMessBean>() {
            @Override
            public void onSuccess(TiXianMessBean dataBean) {
                if (hasV()) {
                    getV().getTiXianData(dataBean);
                }
            }
        });
    }

    public void chongZhi(String type, String amount) {
        // type and amount go as strings. The PayMessBean is handed to payMessSuccess.
        MineModel.getInstance().chongzhi(type, amount, new SimpleCallBack<PayMessBean>() {
            @Override
            public void onSuccess(PayMessBean dataBean) {
                if (hasV()) {
                    getV().payMessSuccess(dataBean);
                }
            }
        });
    }

    public void tixian(String type, String money, String couponId) {
        // type, money and couponId are forwarded as given. Success carries no payload.
        MineModel.getInstance().tixian(type, money, couponId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (hasV()) {
                    getV().tiXianSuccess();
                }
            }
        });
    }
}
