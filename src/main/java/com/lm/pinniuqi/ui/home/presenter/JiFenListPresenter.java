/*
 * Requests a page of OtherGoodBean goods from ShopModel.otherGoodList and passes it to
 * JiFenDHListActivity.getListSuccess when hasV() reports a view.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.OtherGoodBean;
import com.lm.pinniuqi.model.ShopModel;
import com.lm.pinniuqi.ui.home.JiFenDHListActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class JiFenListPresenter extends XPresent<JiFenDHListActivity> {

    public void getData(String page, String pageSize) {
        // The fixed "5" is the only request difference from the BaoKuan, DuoBao and PinTuan
        // presenters, which send "2", "4" and "3".
        ShopModel.getInstance().otherGoodList(page, pageSize, "5", new SimpleCallBack<OtherGoodBean>() {
            @Override
            public void onSuccess(OtherGoodBean otherGoodBean) {
                if (hasV()) {
                    getV().getListSuccess(otherGoodBean);
                }
            }
        });
    }
}
