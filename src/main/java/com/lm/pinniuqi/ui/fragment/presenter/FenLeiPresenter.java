package com.lm.pinniuqi.ui.fragment.presenter;

import com.lm.pinniuqi.bean.TypeBean;
import com.lm.pinniuqi.model.ShopModel;
import com.lm.pinniuqi.ui.fragment.FenLeiFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class FenLeiPresenter extends XPresent<FenLeiFragment> {

    /**
     * type is final so the anonymous callback can read it when the reply arrives.
     */
    public void getType(String id , String  child_type,final String type,String page,String size){
        ShopModel.getInstance().getType(id, child_type,type, page,size, new SimpleCallBack<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> bean) {
                if (hasV()){
                    // A type of "1" fills the first list, and any other value, null included,
                    // fills the second. Calling equals on the literal avoids a
                    // NullPointerException.
                    if ("1".equals(type)) {
                        getV().getTypeListSuccess(bean);
                    }else{
                        getV().getType2ListSuccess(bean);
                    }
                }
            }
        });
    }
}
