/*
 * Fetches a TeamPHBean from MineModel.teamPH and hands it unchanged to the view's getData, but
 * only while hasV() is true; failures never reach the view from here.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.TeamPHBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.TeamPHActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TeamPHPresenter extends XPresent<TeamPHActivity> {

    public void getData(){
        MineModel.getInstance().teamPH(new SimpleCallBack<TeamPHBean>() {
            @Override
            public void onSuccess(TeamPHBean teamPHBean) {
                if (hasV()) {
                    getV().getData(teamPHBean);
                }
            }
        });
    }

}
