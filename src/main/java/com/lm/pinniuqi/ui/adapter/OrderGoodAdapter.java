/*
 * Renders the goods inside one order row of MyOrderAdapter, which creates a new instance per
 * order. Each item shows image, title, SKU, quantity and price.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.OrderListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class OrderGoodAdapter extends BaseQuickAdapter<OrderListBean.DataBean.GoodsBean, BaseViewHolder> {
    String type;

    public OrderGoodAdapter(@Nullable List<OrderListBean.DataBean.GoodsBean> data, String type) {
        super(R.layout.item_order_good, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.GoodsBean item) {
        ImageLoaderHelper.getInstance().load(mContext, item.getImages(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGoods_title())
                .setText(R.id.tv_fenlei, item.getSku_title())
                .setText(R.id.tv_size, "x" + item.getNum());
        TextView textView = helper.getView(R.id.tv_price);
        // The price string is shown exactly as returned, with no currency prefix added here.
        textView.setText(item.getPrice());


    }
}
