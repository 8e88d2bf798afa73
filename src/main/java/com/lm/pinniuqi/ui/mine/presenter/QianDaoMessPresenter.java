/*
 * Loads a QianDaoMessBean and submits a toQianDao request through MineModel for QianDaoActivity.
 * Each result is delivered only while the view is attached.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.QianDaoMessBean;
import com.lm.pinniuqi.bean.QianDaoSuccessBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.QianDaoActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class QianDaoMessPresenter extends XPresent<QianDaoActivity> {
    public void getData() {
        // The fetched QianDaoMessBean goes to getData. toQianDao has its own callback, so the two
        // replies never share a handler.
        MineModel.getInstance().qianDaoMess(new SimpleCallBack<QianDaoMessBean>() {
            @Override
            public void onSuccess(QianDaoMessBean dataBean) {
                if (hasV()) {
                    getV().getData(dataBean);
                }
            }
        });
    }

    /**
     * type is sent as one string. The QianDaoSuccessBean reaches qianDaoSuccess only while a view
     * is attached.
     */
    public void toQianDao(String type) {
        MineModel.getInstance().toQianDao(type, new SimpleCallBack<QianDaoSuccessBean>() {
            @Override
            public void onSuccess(QianDaoSuccessBean dataBean) {
                if (hasV()) {
                    getV().qianDaoSuccess(dataBean);
                }
            }
        });
    }
}
