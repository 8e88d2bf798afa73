/*
 * Fetches SearchGoodBean pages for GoodMoreActivity, either by keyword search or by category. Both
 * methods deliver into the same getListSuccess when hasV() reports a view.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.SearchGoodBean;
import com.lm.pinniuqi.model.ShopModel;
import com.lm.pinniuqi.ui.home.GoodMoreActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class GoodMorePresenter extends XPresent<GoodMoreActivity> {

    public void getData(String page, String pageSize, String keyword, String sortOrder, String sortBy) {
        // page, pageSize, keyword, sortOrder and sortBy go through unchanged. If getData and
        // getDataCate overlap, whichever response arrives last is what getListSuccess shows,
        // because nothing here cancels or orders the requests.
        ShopModel.getInstance().getSearchGood(page, pageSize, keyword, sortOrder, sortBy, new SimpleCallBack<SearchGoodBean>() {
            @Override
            public void onSuccess(SearchGoodBean searchGoodBean) {
                if (hasV()) {
                    getV().getListSuccess(searchGoodBean);
                }
            }
        });
    }

    /**
     * Filters by cateId through getTypeGood, the same request TypeGoodPresenter makes. The
     * view cannot tell which method produced the list.
     */
    public void getDataCate(String page, String pageSize, String cateId, String sortOrder, String sortBy) {
        ShopModel.getInstance().getTypeGood(page, pageSize, cateId, sortOrder, sortBy, new SimpleCallBack<SearchGoodBean>() {
            @Override
            public void onSuccess(SearchGoodBean searchGoodBean) {
                if (hasV()) {
                    getV().getListSuccess(searchGoodBean);
                }
            }
        });
    }
}
