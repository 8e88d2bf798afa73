/*
 * Mirrors WuFuPresenter for the WuXing view. The same zengSong, heCheng, getRedMess and lingRed
 * endpoints are reused, and only getData differs, by calling wuXingMess, which still yields a
 * WuFuBean.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.RedMessBean;
import com.lm.pinniuqi.bean.WuFuBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.WuXingActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class WuXingPresenter extends XPresent<WuXingActivity> {

    public void getData(){
        // Loads through wuXingMess but delivers the same WuFuBean type as the WuFu screen, so both
        // views receive one data shape.
        MineModel.getInstance().wuXingMess(new SimpleCallBack<WuFuBean>() {
            @Override
            public void onSuccess(WuFuBean wuFuBean) {
                if (hasV()) {
                    getV().getData(wuFuBean);
                }
            }
        });
    }
    public void zengSong(String phone, String cardId, String type){
        // Calls the same wuFuZeng endpoint as WuFuPresenter, so a change to its parameters affects
        // both screens.
        MineModel.getInstance().wuFuZeng(phone, cardId, type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().zengSuccess();
                }
            }
        });
    }
    public void heCheng(String type){
        // Also reuses wuFuHeCheng. The view gets a bare success signal and must call getData again
        // to see any change.
        MineModel.getInstance().wuFuHeCheng(type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().heChengSuccess();
                }
            }
        });
    }

    public void getRedMess(String type){
        MineModel.getInstance().openWXRed(type, new SimpleCallBack<RedMessBean>() {
            @Override
            public void onSuccess(RedMessBean redMessBean) {
                if (hasV()) {
                    getV().getRedMess(redMessBean);
                }
            }
        });
    }
    public void lingRed(String redId){
        MineModel.getInstance().lingRed(redId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().lingRedSuccess();
                }
            }
        });
    }
}
