/*
 * Binds each saved address to an item_address row with the name, phone, full address, a filled or
 * empty circle for the default flag, and a delete button. Whether delete shows depends on the
 * string set through setIsMine. Tapping the edit icon opens AddAddressActivity with the row's bean
 * as a Serializable extra under "bean". Tapping the default area or delete hands the row's current
 * adapter position to the onBtnListener given at construction. That listener is left to change the
 * data and refresh the list.
 */
package com.lm.pinniuqi.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.AddressListBean;
import com.lm.pinniuqi.ui.mine.address.AddAddressActivity;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {
    /**
     * Set once in the constructor and dereferenced on every default or delete tap, so it must not
     * be null.
     */
    onBtnListener listener;

    public AddressListAdapter(List<AddressListBean.DataBean> data, onBtnListener listener) {
        super(R.layout.item_address, data);
        this.listener = listener;
    }


    /**
     * An empty string hides the delete button and any non-empty value shows it; setIsMine only
     * stores the value, so rows already bound keep their old visibility until they are bound
     * again.
     */
    String isMine = "";

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_address, item.getAll_address());

        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Only is_def equal to 1 counts as default. Both branches set an image so a recycled row
        // never keeps the icon of the item it showed before.
        if (item.getIs_def() == 1) {
            ivCheck.setImageResource(R.mipmap.rb_cir_click);
        } else {
            ivCheck.setImageResource(R.mipmap.rb_cir);
        }
        TextView tvDelete = helper.getView(R.id.tv_delete);
        if (TextUtils.isEmpty(isMine)) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);

        }
        helper.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The listener captures the item bound at this moment, so the edit screen receives
                // that row's bean.
                bundle.putSerializable("bean", item);
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.ll_moren, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than at bind time, so it stays
                // current after rows above it are inserted or removed.
                listener.onMoRen(helper.getAdapterPosition());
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
        void onEdit(int position);

        void onMoRen(int position);

        void onDelete(int position);
    }
}
