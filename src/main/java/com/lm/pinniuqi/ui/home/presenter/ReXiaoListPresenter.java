/*
 * Loads a page of HomeGoodListBean goods through HomeModel.getHomeList and hands it to
 * ReXiaoListActivity.getListSuccess when hasV() reports a view.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.HomeGoodListBean;
import com.lm.pinniuqi.model.HomeModel;
import com.lm.pinniuqi.ui.home.ReXiaoListActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class ReXiaoListPresenter extends XPresent<ReXiaoListActivity> {

    public void getData(String page, String pageSize) {
        // Unlike the otherGoodList presenters, this call takes no fixed type argument, only page
        // and pageSize.
        HomeModel.getInstance().getHomeList(page, pageSize, new SimpleCallBack<HomeGoodListBean>() {
            @Override
            public void onSuccess(HomeGoodListBean homeGoodListBean) {
                if (hasV()) {
                    getV().getListSuccess(homeGoodListBean);
                }
            }
        });
    }

}
