/*
 * Loads a ZhuanPanMessBean for the view with getData and, as a separate call, runs startZhuanPan,
 * whose StartZhuanPanBean result goes to startSuccess; both go through MineModel.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.StartZhuanPanBean;
import com.lm.pinniuqi.bean.ZhuanPanMessBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.ZhuanPanActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class ZhuanPanPresenter extends XPresent<ZhuanPanActivity> {

    public void getData(){
        MineModel.getInstance().zhuanPanMess(new SimpleCallBack<ZhuanPanMessBean>() {
            @Override
            public void onSuccess(ZhuanPanMessBean zhuanPanMessBean) {
                if (hasV()) {
                    getV().getData(zhuanPanMessBean);
                }
            }
        });
    }
    /**
     * Takes no arguments and keeps no in-flight flag, so repeated calls each send a request and
     * each success reaches the view.
     */
    public void startZhuanPan(){
        MineModel.getInstance().startZhuanPan(new SimpleCallBack<StartZhuanPanBean>() {
            @Override
            public void onSuccess(StartZhuanPanBean startZhuanPanBean) {
                if (hasV()) {
                    getV().startSuccess(startZhuanPanBean);
                }
            }
        });
    }
}
