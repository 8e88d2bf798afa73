package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.SearchGoodBean;
import com.lm.pinniuqi.model.ShopModel;
import com.lm.pinniuqi.ui.home.GoodMoreActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class GoodMorePresenter extends XPresent<GoodMoreActivity> {

    /**
     * Searches by keyword with sort options, and its results go to the same getListSuccess handler
     * as getDataCate.
     */
    public void getData(String keyword, String sortType, String priceSort, String page, String pageSize) {
        ShopModel.getInstance().getSearchGood(keyword, sortType, priceSort, page, pageSize, new SimpleCallBack<SearchGoodBean>() {
            @Override
            public void onSuccess(SearchGoodBean searchGoodBean) {
                if (hasV()) {
                    getV().getListSuccess(searchGoodBean);
                }
            }
        });
    }

    /**
     * Filters by categoryId through getTypeGood, the same request TypeGoodPresenter makes. The
     * view cannot tell which method produced the list.
     */
    public void getDataCate(String keyWord, String sortType, String categoryId, String page, String pageSize) {
        ShopModel.getInstance().getTypeGood(keyWord, sortType, categoryId, page, pageSize, new SimpleCallBack<SearchGoodBean>() {
            @Override
            public void onSuccess(SearchGoodBean searchGoodBean) {
                if (hasV()) {
                    getV().getListSuccess(searchGoodBean);
                }
            }
        });
    }
}
