/*
 * Lists the goods of one order on the order-details screen, showing image, title, SKU, quantity,
 * price and after-sale state for each item. The order status is set at construction and can be
 * replaced through setStatus. convert reads it to decide whether the comment button appears, so
 * after a change the caller must rebind the rows, for example with notifyDataSetChanged. Comment
 * and after-sale taps report the row position to the onBtnListener.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.OrderDetailsBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class OrderGood2Adapter extends BaseQuickAdapter<OrderDetailsBean.GoodsBean, BaseViewHolder> {
    /**
     * Order status code, compared as a string. Only "4" lets the comment button appear.
     */
    private String status;
    onBtnListener listener;

    public OrderGood2Adapter(@Nullable List<OrderDetailsBean.GoodsBean> data, String status, onBtnListener listener) {
        super(R.layout.item_order_good2, data);
        this.listener = listener;
        this.status = status;
    }

    /**
     * Only stores the value. Rows already on screen keep their old button state until they are
     * rebound.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.GoodsBean item) {
        ImageLoaderHelper.getInstance().load(mContext, item.getImages(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGoods_title())
                .setText(R.id.tv_fenlei, item.getSku_title())
                .setText(R.id.tv_size, "x" + item.getNum());
        TextView tv_pingjia = helper.getView(R.id.tv_pingjia);
        TextView tv_shouhou = helper.getView(R.id.tv_shouhou);
        // The comment button needs both an uncommented item and order status "4". An item with
        // is_comment 1, or any other status, hides it.
        if (item.getIs_comment() == 0 && "4".equals(status)) {
            tv_pingjia.setVisibility(View.VISIBLE);
        } else {
            tv_pingjia.setVisibility(View.GONE);
        }

        // The after-sale button shows only when the item allows after-sale and has after_status 0.
        // An item with after_status 2 hides it and shows the status text below instead.
        if (item.isAfter() && item.getAfter_status() == 0) {
            tv_shouhou.setVisibility(View.VISIBLE);
        } else {
            tv_shouhou.setVisibility(View.GONE);
        }

        TextView textView = helper.getView(R.id.tv_content);
        // A positive after-sale status shows its text. Zero or a negative value hides the label.
        if (item.getAfter_status() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getAfter_status_text());
        } else {
            textView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setOnClickListener(R.id.tv_pingjia, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCommentClick(helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.tv_shouhou, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShouHouClick(helper.getAdapterPosition());
            }
        });

    }

    /**
     * Both callbacks receive the adapter position read at click time, so the caller looks the item
     * up in getData().
     */
    public interface onBtnListener {
        public void onCommentClick(int pos);

        public void onShouHouClick(int pos);

    }

}
