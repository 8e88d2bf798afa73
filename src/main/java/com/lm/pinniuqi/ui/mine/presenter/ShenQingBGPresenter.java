package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.BaoGuoBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.ShenQingBaoGuoActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

/**
 * Loads a city's data and submits an application; only a successful reply to the latest request
 * for its column reaches the view, with that column.
 */
public class ShenQingBGPresenter extends XPresent<ShenQingBaoGuoActivity> {

    /**
     * Counts the requests per column (index 1 to 3), so a reply overtaken by a later request for
     * its column is dropped.
     */
    private final int[] asked = new int[4];

    public void getData(String cityId, int cityNum){
        int request = ++asked[cityNum];
        MineModel.getInstance().getCityBaoGuo(cityId, new SimpleCallBack<BaoGuoBean>() {
            @Override
            public void onSuccess(BaoGuoBean baoGuoBean) {
                if (hasV() && request == asked[cityNum]) {
                    getV().getData(baoGuoBean, cityNum);
                }
            }
        });
    }

    /**
     * regionId is forwarded unchanged, with no null or empty check here.
     */
    public void shenQingBaoGuo(String regionId){
        MineModel.getInstance().shenQingBaoGuo(regionId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().shenQingSuccess();

                }
            }
        });
    }

}
