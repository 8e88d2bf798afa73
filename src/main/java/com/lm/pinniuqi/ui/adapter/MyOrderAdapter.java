/*
 * Renders each order in item_my_order: its status text, a nested vertical list of its goods, and
 * up to two action buttons. Tapping any nested goods row opens OrderDetailsActivity with the order
 * id. Both action buttons report the row position to the onBtnListener given at construction, so
 * the caller decides what each label means for that order's status.
 */
package com.lm.pinniuqi.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.OrderListBean;
import com.lm.pinniuqi.ui.mine.order.OrderDetailsActivity;

import java.util.HashMap;
import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {
    onBtnListener listener;
    private HashMap timeMap = new HashMap<>();

    public MyOrderAdapter(@Nullable List<OrderListBean.DataBean> data, onBtnListener listener) {
        super(R.layout.item_my_order, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        helper.setText(R.id.tv_state, item.getStatus_text());
        TextView tv_left = helper.getView(R.id.tv_left);
        TextView tv_red_btn = helper.getView(R.id.tv_red_btn);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and OrderGoodAdapter are built on every bind, so a recycled row
        // does not show goods of the order it held before. The order type is passed on as a
        // string.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(item.getGoods(), item.getType() + "");
        recyclerView.setAdapter(orderGoodAdapter);
        // Whichever goods row is tapped, the same order's details open. The tapped position is
        // ignored, and the order id goes into a Bundle as a String under order_id.
        orderGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", "" + item.getId());
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });


        // Button texts and visibility depend on the order status
        switch (item.getStatus()) {
            // Status "0" shows both buttons, the red one labelled 去支付 and the left one 取消订单.
            case "0":
                tv_red_btn.setVisibility(View.VISIBLE);
                tv_red_btn.setText("去支付");

                tv_left.setVisibility(View.VISIBLE);
                tv_left.setText("取消订单");
                break;
            // Status "3" shows delivery tracking on the left and confirm-receipt on the red
            // button.
            case "3":
                tv_left.setVisibility(View.VISIBLE);
                tv_left.setText("查看配送");
                tv_red_btn.setVisibility(View.VISIBLE);
                tv_red_btn.setText("确定收货");
                break;
            // Status "4" keeps the left delivery button and hides the red one.
            case "4":
                tv_left.setVisibility(View.VISIBLE);
                tv_left.setText("查看配送");
                tv_red_btn.setVisibility(View.GONE);
                break;
            // Status "5" and every status not listed, such as "1" or "2", hide both buttons. Each
            // case sets both views because a recycled row may still show buttons from an earlier
            // order.
            case "5":
                tv_red_btn.setVisibility(View.GONE);
                tv_left.setVisibility(View.GONE);
                break;
            default:
                tv_red_btn.setVisibility(View.GONE);
                tv_left.setVisibility(View.GONE);
                break;

        }

        helper.setOnClickListener(R.id.tv_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the callback must look up the order's status to
                // know whether the left button read cancel-order or view-delivery.
                listener.onLeft1Click(helper.getAdapterPosition());

            }
        });
        helper.setOnClickListener(R.id.tv_red_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick(helper.getAdapterPosition());

            }
        });

    }

    /**
     * Callbacks for the two action buttons. Each receives the row's adapter position, read at
     * click time.
     */
    public interface onBtnListener {
        public void onLeft1Click(int pos);

        public void onRightClick(int pos);

    }

}
