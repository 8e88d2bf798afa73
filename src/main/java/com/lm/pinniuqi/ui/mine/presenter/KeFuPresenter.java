/*
 * Fetches a KeFuListBean from MineModel and passes it to KeFuActivity.getData, but only while the
 * activity is still attached to this presenter.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.KeFuListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.KeFuActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class KeFuPresenter extends XPresent<KeFuActivity> {
    public void getData() {
        MineModel.getInstance().keFuList(new SimpleCallBack<KeFuListBean>() {
            @Override
            public void onSuccess(KeFuListBean dataBean) {
                if (hasV()) {
                    getV().getData(dataBean);
                }
            }
        });
    }
}
