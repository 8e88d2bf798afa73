/*
 * Serves the WuFu view with five MineModel calls. getData loads the WuFuBean, while zengSong and
 * heCheng send actions and report success with no payload. getRedMess and lingRed handle the red
 * message. Nothing is stored in the presenter, so any id or type passed in has to come from the
 * view.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.RedMessBean;
import com.lm.pinniuqi.bean.WuFuBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.WuFuActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class WuFuPresenter extends XPresent<WuFuActivity> {

    /**
     * Each call starts a new request, and overlapping calls are not deduplicated, so the view may
     * receive more than one WuFuBean.
     */
    public void getData(){
        MineModel.getInstance().wuFuMess(new SimpleCallBack<WuFuBean>() {
            @Override
            public void onSuccess(WuFuBean wuFuBean) {
                if (hasV()) {
                    getV().getData(wuFuBean);
                }
            }
        });
    }
    /**
     * cardId and type are forwarded as strings without parsing or range checks.
     */
    public void zengSong(String phone, String cardId, String type){
        MineModel.getInstance().wuFuZeng(phone, cardId, type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().zengSuccess();
                }
            }
        });
    }
    /**
     * type is forwarded unchanged. The view gets only a bare success signal, so any updated
     * WuFuBean has to be fetched again with getData.
     */
    public void heCheng(String type){
        MineModel.getInstance().wuFuHeCheng(type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().heChengSuccess();
                }
            }
        });
    }

    /**
     * The fetched RedMessBean goes to the view, and claiming is a separate call keyed by redId.
     */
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
