/*
 * Binds each coupon from YHQBean to an item_my_yhq card showing amount, title, usable-category
 * text and expiry.
 */
package com.lm.pinniuqi.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.YHQBean;

import java.util.List;

public class MyYHQAdapter extends BaseQuickAdapter<YHQBean.DataBean, BaseViewHolder> {
    public MyYHQAdapter(@Nullable List<YHQBean.DataBean> data) {
        super(R.layout.item_my_yhq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YHQBean.DataBean item) {
        // Amount gets a ￥ prefix and expiry a 有效期至 prefix, so an amount of 20 shows as ￥20.
        helper.setText(R.id.tv_price, "￥" + item.getAmount())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getCate_use_text())
                .setText(R.id.tv_time,  "有效期至"+item.getExpire_time() );

    }
}
