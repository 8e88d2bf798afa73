/*
 * Loads one page of a goods item's AllPingLunBean list through ShopModel.allPingLunList and hands
 * it to AllPingLunActivity.getListSuccess. goodsId, page and pageSize go through unchanged as
 * strings.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.AllPingLunBean;
import com.lm.pinniuqi.model.ShopModel;
import com.lm.pinniuqi.ui.home.good.AllPingLunActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class AllPingLunPresenter extends XPresent<AllPingLunActivity> {

    public void getData(String goodsId, String page, String pageSize) {
        ShopModel.getInstance().allPingLunList(goodsId, page, pageSize, new SimpleCallBack<AllPingLunBean>() {
            @Override
            public void onSuccess(AllPingLunBean allPingLunBean) {
                // The result is dropped if hasV() is false when the response arrives.
                if (hasV()) {
                    getV().getListSuccess(allPingLunBean);
                }
            }
        });
    }

}
