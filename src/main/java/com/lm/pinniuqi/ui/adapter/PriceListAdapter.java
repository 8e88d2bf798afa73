/*
 * Binds each PriceMXListBean.DataBean to an item_price_list row, showing its description, time and
 * amount as text.
 */
package com.lm.pinniuqi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.PriceMXListBean;

import java.util.List;

public class PriceListAdapter extends BaseQuickAdapter<PriceMXListBean.DataBean, BaseViewHolder> {
    public PriceListAdapter(List<PriceMXListBean.DataBean> list) {
        super(R.layout.item_price_list,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceMXListBean.DataBean item) {
        // The amount is shown exactly as the bean returns it; no currency sign or other formatting
        // is added here, unlike the goods adapters.
        helper.setText(R.id.tv_title,item.getDesc())
                .setText(R.id.tv_time,item.getTime())
                .setText(R.id.tv_price,item.getAmount());
    }
}
