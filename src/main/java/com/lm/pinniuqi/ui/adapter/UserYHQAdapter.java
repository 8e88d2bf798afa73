/*
 * Binds each UseYHQBean.DataBean to an item_user_yhq row, showing its amount, title, category
 * usage text and expiry.
 */
package com.lm.pinniuqi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.UseYHQBean;

import java.util.List;

public class UserYHQAdapter extends BaseQuickAdapter<UseYHQBean.DataBean, BaseViewHolder> {
    public UserYHQAdapter(List<UseYHQBean.DataBean> list) {
        super(R.layout.item_user_yhq,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseYHQBean.DataBean item) {
        // The amount gets a ￥ prefix and the expiry time gets a fixed text prefix; all other
        // values are shown as returned.
        helper.setText(R.id.tv_price,"￥"+item.getAmount())
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_content, item.getCate_use_text())
                .setText(R.id.tv_time, "有效期至"+item.getExpire_time());
    }
}
