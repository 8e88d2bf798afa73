/*
 * Supplies MineFragment with the MineHomeBean data, the keFuMobile MobileBean, red-packet data and
 * the result of claiming a red packet, all from the MineModel singleton. Each request forwards its
 * reply to the matching fragment method only while hasV() is true.
 */
package com.lm.pinniuqi.ui.fragment.presenter;

import com.lm.pinniuqi.bean.MineHomeBean;
import com.lm.pinniuqi.bean.MobileBean;
import com.lm.pinniuqi.bean.RedMessBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.fragment.MineFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class MinePresenter extends XPresent<MineFragment> {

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
     * The fragment receives the whole MobileBean through getPhoneSuccess and reads the number
     * itself.
     */
    public void getPhone(){
        MineModel.getInstance().keFuMobile(new SimpleCallBack<MobileBean>() {
            @Override
            public void onSuccess(MobileBean mobileBean) {
                if (hasV()){
                    getV().getPhoneSuccess(mobileBean);
                }
            }
        });
    }

    public void getRedMess(){
        MineModel.getInstance().getRedMess("", new SimpleCallBack<RedMessBean>() {
            @Override
            public void onSuccess(RedMessBean redMessBean) {

                if (hasV()){
                    getV().getRedMess(redMessBean);
                }
            }
        });
    }

    /**
     * Unlike HomePresenter.lingRed, success goes to the fragment through lingRedSuccess() rather
     * than a toast, so the fragment decides how to react. id is sent unchecked.
     */
    public void lingRed(String id){
        MineModel.getInstance().lingRed(id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()){
                    getV().lingRedSuccess();
                }

            }
        });
    }

}
