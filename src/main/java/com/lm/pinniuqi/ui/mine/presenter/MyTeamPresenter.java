/*
 * Calls MineModel.myTeamList and forwards the MyTeamListBean to MyTeamActivity.getData, skipping
 * the view update if the activity has already detached.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.MyTeamListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.MyTeamActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class MyTeamPresenter extends XPresent<MyTeamActivity> {
    public void getData() {
        MineModel.getInstance().myTeamList(new SimpleCallBack<MyTeamListBean>() {
            @Override
            public void onSuccess(MyTeamListBean dataBean) {
                if (hasV()) {
                    getV().getData(dataBean);
                }
            }
        });
    }
}
