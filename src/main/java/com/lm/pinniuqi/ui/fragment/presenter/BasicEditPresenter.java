/*
 * Fetches MineHomeBean data and sends single-field updates through the MineModel singleton for
 * BasicEditActivity. Each reply reaches the activity only while hasV() is true.
 */
package com.lm.pinniuqi.ui.fragment.presenter;

import com.lm.pinniuqi.bean.MineHomeBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.basic.BasicEditActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class BasicEditPresenter extends XPresent<BasicEditActivity> {

    public void getData(){
        MineModel.getInstance().mineHomeMess(new SimpleCallBack<MineHomeBean>() {
            @Override
            public void onSuccess(MineHomeBean mineHomeBean) {
                if (hasV()){
                    getV().getData(mineHomeBean);
                }
            }
        });
    }

    /**
     * field and value travel as one name/value pair. The activity learns of success only through
     * upDataSuccess(), and no reply data is passed on.
     */
    public void updataBaisc(String field,String value){
        MineModel.getInstance().upDataBasic(field, value, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()){
                    getV().upDataSuccess();
                }
            }
        });
    }

}
