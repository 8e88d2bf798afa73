/*
 * Lists saved accounts by phone number and forwards login and delete clicks to a listener as row
 * positions.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.ZhangHaoBean;

import java.util.List;

/**
 * Saved accounts: the phone number, a login button and a delete button, both handed to the
 * listener by position.
 */
public class ZhangHaoListAdapter extends BaseQuickAdapter<ZhangHaoBean, BaseViewHolder> {
    /**
     * Must be non-null, since both click handlers call it without a check.
     */
    onBtnListener listener;

    public ZhangHaoListAdapter(List<ZhangHaoBean> data, onBtnListener listener) {
        super(R.layout.item_zhanghao, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhangHaoBean item) {
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setOnClickListener(R.id.tv_login, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, not captured at bind, so it stays right after
                // rows move; it can be RecyclerView.NO_POSITION (-1) while a row is being removed,
                // which the listener must handle.
                listener.onLogin(helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(helper.getAdapterPosition());
            }
        });
    }

    public interface onBtnListener {
        void onLogin(int position);

        void onDelete(int position);
    }
}
