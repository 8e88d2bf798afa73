/*
 * Binds each message to an item_xt_mess row with title, week and content text plus an unread dot.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MessageListBean;

import java.util.List;

/**
 * System message rows (remind, service, important): title, week, content and an unread dot.
 */
public class XTMessAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {
    public XTMessAdapter(List<MessageListBean.DataBean> data) {
        super(R.layout.item_xt_mess, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_riqi, item.getWeek())
                .setText(R.id.tv_content, item.getContent());
        // The dot shows only for unread items; GONE rather than INVISIBLE lets the row close the
        // gap once read.
        helper.getView(R.id.tv_cir).setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
    }
}
