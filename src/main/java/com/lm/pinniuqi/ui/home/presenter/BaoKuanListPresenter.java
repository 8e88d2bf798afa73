/*
 * Requests a page of OtherGoodBean goods from ShopModel.otherGoodList and passes it to
 * BaoKuanListActivity.getListSuccess when hasV() reports a view.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.OtherGoodBean;
import com.lm.pinniuqi.model.ShopModel;
import com.lm.pinniuqi.ui.home.BaoKuanListActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class BaoKuanListPresenter extends XPresent<BaoKuanListActivity> {

    public void getData(String page, String pageSize) {
        // The fixed "2" is the only request difference from the DuoBao, JiFen and PinTuan
        // presenters, which send "4", "5" and "3".
        ShopModel.getInstance().otherGoodList(page, pageSize, "2", new SimpleCallBack<OtherGoodBean>() {
            @Override
            public void onSuccess(OtherGoodBean otherGoodBean) {
                if (hasV()) {
                    getV().getListSuccess(otherGoodBean);
                }
            }
        });
    }
}
