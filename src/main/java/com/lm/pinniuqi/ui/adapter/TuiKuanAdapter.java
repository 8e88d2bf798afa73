/*
 * Binds each TuiKuanBean.DataBean to an item_tui_kuan row, showing its title and its content as
 * the description.
 */
package com.lm.pinniuqi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TuiKuanBean;

import java.util.List;

public class TuiKuanAdapter extends BaseQuickAdapter<TuiKuanBean.DataBean, BaseViewHolder> {
    public TuiKuanAdapter(List<TuiKuanBean.DataBean> list) {
        super(R.layout.item_tui_kuan,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiKuanBean.DataBean item) {
        // Only text is set; this adapter adds no click handling of its own.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_desc, item.getContent());
    }
}
