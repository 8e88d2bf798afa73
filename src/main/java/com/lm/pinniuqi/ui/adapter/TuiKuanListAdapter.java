/*
 * Lists ShouHuoListBean.DataBean orders, each row showing a status text and a nested vertical list
 * of its goods drawn by OrderGood3Adapter. Tapping any goods row opens OrderDetailsActivity for
 * that order. The two buttons report the row's position through onBtnListener, and tv_cancel is
 * hidden when after_status is "2".
 */
package com.lm.pinniuqi.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.ShouHuoListBean;
import com.lm.pinniuqi.ui.mine.order.OrderDetailsActivity;

import java.util.List;

public class TuiKuanListAdapter extends BaseQuickAdapter<ShouHuoListBean.DataBean, BaseViewHolder> {
    onBtnListener listener;

    public interface onBtnListener {
        void onLeftClick(int position);

        void onRightClick(int position);
    }

    public TuiKuanListAdapter(List<ShouHuoListBean.DataBean> list, onBtnListener listener) {
        super(R.layout.item_tuikuan_list, list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouHuoListBean.DataBean item) {
        helper.setText(R.id.tv_status, item.getStatus_text());
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and goods adapter are created on every bind, so a recycled row
        // shows only the current order's goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        OrderGood3Adapter adapter = new OrderGood3Adapter(item.getGoods());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is sent as a string under "order_id", so an id of 15 is passed as "15".
                bundle.putString("order_id", "" + item.getId());
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Visibility is set in both branches, so a recycled row that had hidden the button shows
        // it again for any other status.
        if ("2".equals(item.getAfter_status())) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
        }

        helper.setOnClickListener(R.id.tv_red_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, so it stays current
                // after rows above this one are inserted or removed.
                listener.onRightClick(helper.getAdapterPosition());
            }
        });

        helper.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftClick(helper.getAdapterPosition());
            }
        });
    }
}
