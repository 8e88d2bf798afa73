/*
 * Backs a paged list from MineModel.shouHouList plus two per-item actions, delete and cancel,
 * keyed by orderItemId. After its toast, each action ends in the same view.deleteSuccess call, so
 * the view reacts the same way to either.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.lm.pinniuqi.application.BaseApplication;
import com.lm.pinniuqi.bean.ShouHuoListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.order.tuikuan.TuiKuanListActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TuiKuanListPresenter extends XPresent<TuiKuanListActivity> {


    /**
     * pageNum and pageSize stay Strings and are forwarded without checks. The view receives the
     * whole ShouHuoListBean, and no page position is kept in this presenter.
     */
    public void getData(String pageNum, String pageSize){
        MineModel.getInstance().shouHouList(pageNum,pageSize, new SimpleCallBack<ShouHuoListBean>() {
            @Override
            public void onSuccess(ShouHuoListBean shouHuoListBean) {
                if (hasV()) {
                    getV().getListSuccess(shouHuoListBean);
                }
            }
        });
    }

    public void deleteTuiKuan(String orderItemId){
        MineModel.getInstance().deleteShouHou(orderItemId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    ToastUtil.getInstance()._short(BaseApplication.getInstance(), "删除成功");

                    getV().deleteSuccess();
                }
            }
        });
    }

    /**
     * Reuses deleteSuccess instead of a separate cancel callback, so only the toast text tells the
     * two outcomes apart.
     */
    public void cancelTuiKuan(String orderItemId){
        MineModel.getInstance().cancelShouHou(orderItemId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    ToastUtil.getInstance()._short(BaseApplication.getInstance(), "取消成功");

                    getV().deleteSuccess();
                }
            }
        });
    }
}
