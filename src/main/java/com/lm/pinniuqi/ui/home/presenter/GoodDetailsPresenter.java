/*
 * Backs GoodDetailsActivity by starting one ShopModel or OrderMessModel request per public method.
 * On success, each request calls one matching view method, and only while hasV() reports a view.
 * No state is kept between calls, so the methods can be called in any order. Results reach the
 * view in whatever order the responses return. Only onSuccess is overridden in each callback.
 */
package com.lm.pinniuqi.ui.home.presenter;

import com.lm.pinniuqi.bean.GoodDetailsBean;
import com.lm.pinniuqi.bean.GoodsBean;
import com.lm.pinniuqi.bean.ShareBean;
import com.lm.pinniuqi.bean.SubMessBean;
import com.lm.pinniuqi.model.OrderMessModel;
import com.lm.pinniuqi.model.ShopModel;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class GoodDetailsPresenter extends XPresent<GoodDetailsActivity>{

    public void getData(String goodsId){
        // goodsId goes through unchanged, and the GoodDetailsBean is handed whole to the view's
        // getData.
        ShopModel.getInstance().getGoodDetails(goodsId, new SimpleCallBack<GoodDetailsBean>() {
            @Override
            public void onSuccess(GoodDetailsBean o) {
                if(hasV()){
                    getV().getData(o);
                }
            }
        });
    }

    /**
     * This is the same OrderMessModel.subOrderMess request as SubOrderMessPresenter.getData, but
     * here the SubMessBean goes to getSubOrderSuccess on the details view.
     */
    public void subOrderMess(String type, String from, String addressId, String couponId, List<GoodsBean> list){
        OrderMessModel.getInstance().subOrderMess(type,from,addressId,couponId,list,new SimpleCallBack<SubMessBean>(){
            @Override
            public void onSuccess(SubMessBean subMessBean) {
                if(hasV()){
                    getV().getSubOrderSuccess(subMessBean);
                }
            }
        });
    }

    public void addCar(String goodsId, String skuId, String num){
        // goodsId, skuId and num go through as strings without checks. The Object response is
        // discarded, because addCarSuccess takes no argument.
        ShopModel.getInstance().addCar(goodsId, skuId, num, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object baseBean) {
                if(hasV()){
                    getV().addCarSuccess();
                }
            }
        });
    }

    public void toShare(String goodsId){
        // The ShareBean is passed whole to getShareMess; nothing here reads or alters it.
        ShopModel.getInstance().goodShare(goodsId, new SimpleCallBack<ShareBean>() {
            @Override
            public void onSuccess(ShareBean shareBean) {
                if(hasV()){
                    getV().getShareMess(shareBean);
                }
            }
        });
    }

    public void toCollection(String goodsId){
        // This presenter keeps no collected flag, so choosing between toCollection and
        // toCancelCollction is left to the caller.
        ShopModel.getInstance().toGoodCollection(goodsId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object baseBean) {
                if(hasV()){
                    getV().collectionSuccess();
                }
            }
        });
    }

    public void toCancelCollction(String goodsId){
        // A separate request from toCollection. Its success only calls cancelCollectionSuccess,
        // and the response body is discarded.
        ShopModel.getInstance().cancelGoodCollection(goodsId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object baseBean) {
                if(hasV()){
                    getV().cancelCollectionSuccess();
                }
            }
        });
    }

    /**
     * Redeems the coupon goods by goodsId alone; no order context is sent.
     */
    public void toDuiHuan(String goodsId){
        // Like addCar, the Object response is discarded, and duiHuanSuccess receives nothing.
        ShopModel.getInstance().duiHuanYHQ(goodsId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object baseBean) {
                if(hasV()){
                    getV().duiHuanSuccess();
                }
            }
        });
    }

}
