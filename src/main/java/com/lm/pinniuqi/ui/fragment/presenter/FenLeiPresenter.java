package com.lm.pinniuqi.ui.fragment.presenter;

import com.lm.pinniuqi.bean.TypeBean;
import com.lm.pinniuqi.model.ShopModel;
import com.lm.pinniuqi.ui.fragment.FenLeiFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class FenLeiPresenter extends XPresent<FenLeiFragment> {

    /**
     * level is final so the anonymous callback can read it when the reply arrives.
     */
    public void getType(String page , String  page_size,final String level,String pid,String flag){
        ShopModel.getInstance().getType(page, page_size,level, pid,flag, new SimpleCallBack<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> bean) {
                if (hasV()){
                    // A level of "1" fills the first list, and any other value, null included,
                    // fills the second. Calling equals on the literal avoids a
                    // NullPointerException.
                    if ("1".equals(level)) {
                        getV().getTypeListSuccess(bean);
                    }else{
                        getV().getType2ListSuccess(bean);
                    }
                }
            }
        });
    }
}
