/*
 * Renders each order message in item_order_mess_list with title, week text, content and thumbnail.
 * A tv_cir marker is shown only while the message is unread.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MessageListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class OrderMessAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {
    public OrderMessAdapter(@Nullable List<MessageListBean.DataBean> data) {
        super(R.layout.item_order_mess_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_riqi, item.getWeek())
                .setText(R.id.tv_content, item.getContent());
//是否已读 true 已读 false 未读
        if (item.isRead()) {
            // Both branches set visibility, so a recycled row that showed the marker for an unread
            // message hides it for a read one.
            helper.getView(R.id.tv_cir).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_cir).setVisibility(View.VISIBLE);
        }

        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), imageView);


    }
}
