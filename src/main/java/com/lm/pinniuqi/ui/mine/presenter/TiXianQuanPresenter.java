/*
 * Requests the TiXianQuanListBean from MineModel with no paging or filter arguments and passes it
 * unchanged to the view.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.TiXianQuanListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.price.TiXianQuanActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TiXianQuanPresenter extends XPresent<TiXianQuanActivity> {

    public void getTiXianQuanList(){
        MineModel.getInstance().tiXianQuanList(new SimpleCallBack<TiXianQuanListBean>() {
            @Override
            public void onSuccess(TiXianQuanListBean tiXianQuanListBean) {
                // A reply that arrives while hasV() is false is dropped. Failures are left to
                // SimpleCallBack, since only onSuccess is overridden.
                if (hasV()) {
                    getV().getTiXianQuanList(tiXianQuanListBean);
                }
            }
        });
    }

}
