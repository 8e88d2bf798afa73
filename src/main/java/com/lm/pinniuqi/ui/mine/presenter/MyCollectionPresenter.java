/*
 * Loads pages of collected goods and removes a collection entry, both through MineModel. Each
 * success is reported to MyCollectionActivity while it is attached. The two calls are independent,
 * and the presenter keeps no state between them.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.bean.CollectionListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.MyCollectionActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class MyCollectionPresenter extends XPresent<MyCollectionActivity> {
    /**
     * pageNum and pageSize pass through as strings, and the full CollectionListBean goes to
     * getData.
     */
    public void getData(String pageNum, String pageSize) {
        MineModel.getInstance().collectionGoodList(pageNum, pageSize, new SimpleCallBack<CollectionListBean>() {
            @Override
            public void onSuccess(CollectionListBean dataBean) {
                if (hasV()) {
                    getV().getData(dataBean);
                }
            }
        });
    }

    /**
     * goodsId is forwarded unchanged. Unlike address deletion, no toast is shown here; only
     * cancelSuccess is called.
     */
    public void cancelCollection(String goodsId) {
        MineModel.getInstance().cancelCollection(goodsId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (hasV()) {
                    getV().cancelSuccess();
                }
            }
        });
    }
}
