/*
 * Fetches the UseYHQBean for an order price and its goods through OrderMessModel.getUseYHQ, and
 * hands it to UserYHQActivity.getListSuccess.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.SubMessBean;
import com.lm.pinniuqi.bean.UseYHQBean;
import com.lm.pinniuqi.model.OrderMessModel;
import com.lm.pinniuqi.ui.home.UserYHQActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class UserYHQPresenter extends XPresent<UserYHQActivity> {

    public void getData(String price, List<SubMessBean.GoodsBean> goods) {
        // goods is the nested SubMessBean.GoodsBean type, not the bean GoodsBean that subOrderMess
        // takes, so the two lists are not interchangeable.
        OrderMessModel.getInstance().getUseYHQ(price, goods, new SimpleCallBack<UseYHQBean>() {
            @Override
            public void onSuccess(UseYHQBean useYHQBean) {
                if (hasV()) {
                    getV().getListSuccess(useYHQBean);
                }
            }
        });
    }

}
