/*
 * Requests a page of OtherGoodBean goods from ShopModel.otherGoodList and passes it to
 * DuoBaoListActivity.getListSuccess when hasV() reports a view.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.OtherGoodBean;
import com.lm.pinniuqi.model.ShopModel;
import com.lm.pinniuqi.ui.home.DuoBaoListActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class DuoBaoListPresenter extends XPresent<DuoBaoListActivity> {

    public void getData(String page, String pageSize) {
        // The fixed "4" is the only request difference from the BaoKuan, JiFen and PinTuan
        // presenters, which send "2", "5" and "3".
        ShopModel.getInstance().otherGoodList(page, pageSize, "4", new SimpleCallBack<OtherGoodBean>() {
            @Override
            public void onSuccess(OtherGoodBean otherGoodBean) {
                if (hasV()) {
                    getV().getListSuccess(otherGoodBean);
                }
            }
        });
    }

}
