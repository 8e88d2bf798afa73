/*
 * Calls MineModel.myYHQ with no parameters and forwards the YHQBean to MyYHQActivity.getData only
 * while the view is attached.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.YHQBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.MyYHQActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class MyYHQPresenter extends XPresent<MyYHQActivity> {
    public void getData() {
        MineModel.getInstance().myYHQ(new SimpleCallBack<YHQBean>() {
            @Override
            public void onSuccess(YHQBean dataBean) {
                if (hasV()){
                    getV().getData(dataBean);
                }
            }
        });
    }
}
