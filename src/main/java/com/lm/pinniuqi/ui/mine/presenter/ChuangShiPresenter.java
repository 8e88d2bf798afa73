/*
 * Requests one page from MineModel.chuangShiLis and hands the PriceMXListBean to
 * ChuangShiListActivity.getData if the view is still attached.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.PriceMXListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.price.ChuangShiListActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class ChuangShiPresenter extends XPresent<ChuangShiListActivity> {
    /**
     * Page number and size arrive as strings and are forwarded unchanged.
     */
    public void getData(String pageNum, String pageSize) {
        MineModel.getInstance().chuangShiLis(pageNum, pageSize, new SimpleCallBack<PriceMXListBean>() {
            @Override
            public void onSuccess(PriceMXListBean dataBean) {
                if (hasV()) {
                    getV().getData(dataBean);
                }
            }
        });
    }
}
