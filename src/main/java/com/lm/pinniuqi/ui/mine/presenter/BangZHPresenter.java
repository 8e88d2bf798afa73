/*
 * Submits a withdrawal account through MineModel and fetches cash information. Each result goes to
 * BangZhangHaoActivity only while it is attached.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.CashInfoBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.price.BangZhangHaoActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class BangZHPresenter extends XPresent<BangZhangHaoActivity> {
    /**
     * Six strings go through in this order. Swapping name and title would still compile.
     */
    public void addZhanHao(String type, final String account, String name, String title, String deposit, String openid) {
        // The request goes to addTiXianZH. On success the view's addSuccess is called with no
        // payload, and the reply body is not read.
        MineModel.getInstance().addTiXianZH(type, account, name, title, deposit, openid, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (hasV()) {
                    getV().addSuccess();
                }
            }
        });
    }

    /**
     * Takes no parameters and hands the CashInfoBean to cashInfoSuccess unchanged.
     */
    public void cashInfo() {
        MineModel.getInstance().cashInfo(new SimpleCallBack<CashInfoBean>() {
            @Override
            public void onSuccess(CashInfoBean dataBean) {
                if (hasV()) {
                    getV().cashInfoSuccess(dataBean);
                }
            }
        });
    }
}
