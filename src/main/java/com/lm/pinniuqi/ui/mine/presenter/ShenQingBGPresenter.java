package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.BaoGuoBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.ShenQingBaoGuoActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

/**
 * Loads a city's data and submits an application; only a successful reply reaches the view.
 */
public class ShenQingBGPresenter extends XPresent<ShenQingBaoGuoActivity> {

    public void getData(String cityId){
        MineModel.getInstance().getCityBaoGuo(cityId, new SimpleCallBack<BaoGuoBean>() {
            @Override
            public void onSuccess(BaoGuoBean baoGuoBean) {
                if (hasV()) {
                    getV().getData(baoGuoBean);
                }
            }
        });
    }

    /**
     * strategyId is forwarded unchanged, with no null or empty check here.
     */
    public void shenQingBaoGuo(String strategyId){
        MineModel.getInstance().shenQingBaoGuo(strategyId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().shenQingSuccess();

                }
            }
        });
    }

}
