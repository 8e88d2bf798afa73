/*
 * Drives CarFragment through the HomeModel singleton: it loads the recommended goods list and the
 * cart list, changes an item's quantity and deletes an item. Each request is asynchronous, so
 * replies can arrive in any order. Each onSuccess forwards its result to the fragment only when
 * hasV() is true, so a reply is dropped whenever hasV() is false. This class overrides no failure
 * handler.
 */
package com.lm.pinniuqi.ui.fragment.presenter;

import com.lm.pinniuqi.bean.CarListBean;
import com.lm.pinniuqi.bean.HomeGoodListBean;
import com.lm.pinniuqi.model.HomeModel;
import com.lm.pinniuqi.ui.fragment.CarFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class CarPresenter extends XPresent<CarFragment> {

    public void tuiJianGoodList(){
        HomeModel.getInstance().getTuiJianList(new SimpleCallBack<HomeGoodListBean>() {
            @Override
            public void onSuccess(HomeGoodListBean homeGoodListBean) {
                if (hasV()){
                    getV().getGoodList(homeGoodListBean);
                }
            }
        });
    }

    public void getData(){
        HomeModel.getInstance().carList(new SimpleCallBack<CarListBean>() {
            @Override
            public void onSuccess(CarListBean carListBean) {
                if (hasV()){
                    getV().getCarSuccess(carListBean);
                }
            }
        });
    }

    /**
     * car_id and num are sent to the server exactly as given; no range or format check happens
     * here.
     */
    public void updateCarSize(String car_id,String num,final int selectPosition,final Boolean isAdd){
        // selectPosition and isAdd are never sent. The callback captures them and hands them back,
        // so the fragment knows which row changed and in which direction without keeping that
        // state while the request is pending.
        HomeModel.getInstance().updateCarSize(car_id,num, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()){
                    getV().updataCarSuccess(selectPosition,isAdd);
                }
            }
        });
    }

    public void deleteCar(String car_id){
        HomeModel.getInstance().deleteCar(car_id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()){
                    getV().deleteSuccess();
                }
            }
        });
    }
}
