/*
 * Calls MineModel.tuiKuanInfo with no parameters and passes the returned TuiKuanBean to
 * TuiKuan1Activity.getDataSuccess when the view is still attached.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.TuiKuanBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.order.tuikuan.TuiKuan1Activity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class KuiKuan1Presenter extends XPresent<TuiKuan1Activity> {
    public void getData() {
        MineModel.getInstance().tuiKuanInfo(new SimpleCallBack<TuiKuanBean>() {
            @Override
            public void onSuccess(TuiKuanBean dataBean) {
                if (hasV()) {
                    getV().getDataSuccess(dataBean);
                }
            }
        });
    }
}
