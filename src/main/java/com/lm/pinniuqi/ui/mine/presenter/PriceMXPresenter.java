/*
 * Requests one page of the given type from MineModel.priceMXList and passes the PriceMXListBean to
 * YuEListActivity.getData when the view is still attached.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.PriceMXListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.price.YuEListActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class PriceMXPresenter extends XPresent<YuEListActivity> {
    /**
     * All three arguments, including page number and page size, are strings passed through in this
     * order.
     */
    public void getData(String type, String pageNum, String pageSize) {
        MineModel.getInstance().priceMXList(type, pageNum, pageSize, new SimpleCallBack<PriceMXListBean>() {
            @Override
            public void onSuccess(PriceMXListBean dataBean) {
                if (hasV()){
                    getV().getData(dataBean);
                }
            }
        });
    }
}
