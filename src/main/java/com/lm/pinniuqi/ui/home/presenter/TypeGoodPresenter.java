/*
 * Serves TypeGoodActivity with a page of goods for a category and with category lists. Goods go to
 * getListSuccess. Category lists go to one of two handlers, depending on the level argument.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.SearchGoodBean;
import com.lm.pinniuqi.bean.TypeBean;
import com.lm.pinniuqi.model.ShopModel;
import com.lm.pinniuqi.ui.home.TypeGoodActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class TypeGoodPresenter extends XPresent<TypeGoodActivity> {

    public void getData( String page, String pageSize, String cateId, String sortOrder, String sortBy) {
        // This is the same getTypeGood request as GoodMorePresenter.getDataCate, with all five
        // strings passed through unchanged.
        ShopModel.getInstance().getTypeGood(page, pageSize, cateId, sortOrder, sortBy, new SimpleCallBack<SearchGoodBean>() {
            @Override
            public void onSuccess(SearchGoodBean searchGoodBean) {
                if (hasV()) {
                    getV().getListSuccess(searchGoodBean);
                }
            }
        });
    }

    /**
     * The same level value is sent to the request and then used to choose the view handler.
     */
    public void getType(String page, String pageSize, String level, String pid, String flag) {
        // level is captured by the anonymous callback, so the value used for the branch is the one
        // passed in this call. For example, getType("1", "20", "2", pid, flag) routes the list to
        // getType2ListSuccess.
        ShopModel.getInstance().getType(page, pageSize, level, pid, flag, new SimpleCallBack<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> list) {
                if (hasV()) {
                    // Only exactly "1" goes to getTypeListSuccess. Any other level, including null,
                    // goes to getType2ListSuccess.
                    if ("1".equals(level)) {
                        getV().getTypeListSuccess(list);
                    } else {
                        getV().getType2ListSuccess(list);
                    }
                }
            }
        });
    }

}
