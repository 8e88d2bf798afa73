/*
 * Binds each tracking step to an item_wuliu row, context into tv_content and time into tv_time.
 */
package com.lm.pinniuqi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.WuLiuListBean;

import java.util.List;

/**
 * One tracking step per row: what happened and when.
 */
public class WuLiuAdapter extends BaseQuickAdapter<WuLiuListBean.DataBean, BaseViewHolder> {
    public WuLiuAdapter(List<WuLiuListBean.DataBean> data) {
        super(R.layout.item_wuliu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiuListBean.DataBean item) {
        // Both texts are set as received, and rows keep the list's order; no sorting or
        // reformatting happens here.
        helper.setText(R.id.tv_content, item.getContext())
                .setText(R.id.tv_time, item.getTime());
    }
}
