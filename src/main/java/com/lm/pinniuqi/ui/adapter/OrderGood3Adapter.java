/*
 * Renders each goods item of a ShouHuoListBean entry in item_order_good3 with image, title, SKU,
 * quantity, after-sale status text and a ￥-prefixed price.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.ShouHuoListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class OrderGood3Adapter extends BaseQuickAdapter<ShouHuoListBean.DataBean.GoodsBean, BaseViewHolder> {

    public OrderGood3Adapter(@Nullable List<ShouHuoListBean.DataBean.GoodsBean> data) {
        super(R.layout.item_order_good3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouHuoListBean.DataBean.GoodsBean item) {
        ImageLoaderHelper.getInstance().load(mContext, item.getImages(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGoods_title())
                .setText(R.id.tv_fenlei, item.getSku_title())
                .setText(R.id.tv_size, "x" + item.getNum())
                .setText(R.id.tv_content, item.getAfter_status_text());
        TextView textView = helper.getView(R.id.tv_price);
        // Unlike OrderGoodAdapter, the price here gets a ￥ prefix, so 9.90 shows as ￥9.90.
        helper.setText(R.id.tv_price, "￥" + item.getPrice());


    }

}
