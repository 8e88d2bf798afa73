/*
 * Loads the WuLiuListBean for one id through OrderMessModel, the only presenter here built on
 * neither MineModel nor LoginModel, and passes it to the view's getListSuccess when hasV() is
 * true.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.WuLiuListBean;
import com.lm.pinniuqi.model.OrderMessModel;
import com.lm.pinniuqi.ui.mine.order.WuLiuActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class WuLiuPresenter extends XPresent<WuLiuActivity> {
    public void getData(String id){
        OrderMessModel.getInstance().wuLiuList(id, new SimpleCallBack<WuLiuListBean>() {
            @Override
            public void onSuccess(WuLiuListBean wuLiuListBean) {
                if (hasV()) {
                    getV().getListSuccess(wuLiuListBean);
                }
            }
        });
    }
}
