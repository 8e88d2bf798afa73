/*
 * Feeds HomeFragment with home page content, a paged goods list, a MineHomeBean count and
 * red-packet data, each fetched through the HomeModel or MineModel singleton. The calls are
 * independent and asynchronous, so replies can reach the fragment in any order. Results go to the
 * fragment only while hasV() is true. lingRed reports success with a toast instead and calls no
 * fragment method.
 */
package com.lm.pinniuqi.ui.fragment.presenter;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.lm.pinniuqi.application.BaseApplication;
import com.lm.pinniuqi.bean.HomeBean;
import com.lm.pinniuqi.bean.HomeGoodListBean;
import com.lm.pinniuqi.bean.MineHomeBean;
import com.lm.pinniuqi.bean.RedMessBean;
import com.lm.pinniuqi.bean.RedSendBean;
import com.lm.pinniuqi.model.HomeModel;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.fragment.HomeFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class HomePresenter extends XPresent<HomeFragment> {

    /**
     * This uses the same mineHomeMess request as the other screens. The fragment receives the
     * whole MineHomeBean through getDataSize and picks out what it needs.
     */
    public void getMessageSize(){
        MineModel.getInstance().mineHomeMess(new SimpleCallBack<MineHomeBean>() {
            @Override
            public void onSuccess(MineHomeBean mineHomeBean) {
                if (hasV()){
                    getV().getDataSize(mineHomeBean);
                }
            }
        });
    }
    public void getData(){
        HomeModel.getInstance().getHomeMess(new SimpleCallBack<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                if (hasV()){
                    getV().getData(homeBean);
                }
            }
        });
    }

    /**
     * page and size are passed through as strings, with no parsing or bounds check here.
     */
    public void getGoodList(String page,String size){
        HomeModel.getInstance().getHomeList(page,size, new SimpleCallBack<HomeGoodListBean>() {
            @Override
            public void onSuccess(HomeGoodListBean homeGoodListBean) {
                if (hasV()){
                    getV().getGoodList(homeGoodListBean);
                }
            }
        });
    }

    public void getRedMess(){
        MineModel.getInstance().getRedMess("", new SimpleCallBack<RedMessBean>() {
            @Override
            public void onSuccess(RedMessBean redMessBean) {

                if (hasV()){

                }
            }
        });
    }

    public void getRedSend(){
        MineModel.getInstance().getRedSend(new SimpleCallBack<RedSendBean>() {
            @Override
            public void onSuccess(RedSendBean redSendBean) {
                if (hasV()){
                    getV().getRedSend(redSendBean);
                }
            }
        });
    }

    public void lingRed(String id){
        MineModel.getInstance().lingRed(id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The toast uses the application instance rather than the view, so this step does
                // not check hasV() and never touches the fragment.
                ToastUtil.getInstance()._short(BaseApplication.getInstance(),"领取成功");
            }
        });
    }
}
