/*
 * Shows saved goods in item_my_collection rows with thumbnail, title, collect count and price.
 * Tapping the goods area opens GoodDetailsActivity for that item. The cancel button is not handled
 * here: it is reported to the OnBtnListener given at construction, which carries out the removal.
 */
package com.lm.pinniuqi.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.CollectionListBean;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<CollectionListBean.DataBean, BaseViewHolder> {
    OnBtnListener listener;

    public MyCollectionAdapter(@Nullable List<CollectionListBean.DataBean> data, OnBtnListener listener) {
        super(R.layout.item_my_collection, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionListBean.DataBean item) {
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGoods_title())
                .setText(R.id.tv_content, item.getLike() + "人收藏")
                .setText(R.id.tv_money, item.getPrice());

        helper.setOnClickListener(R.id.ll_good, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodDetailsActivity.class);
                // Prefixing an empty string stores the id as a String extra under goods_id,
                // whatever numeric type getGoods_id returns.
                intent.putExtra("goods_id", "" + item.getGoods_id());
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after rows above are removed. It can be -1 if the row has left the
                // adapter.
                listener.deleteClick(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Callback for the cancel button. pos is the row's position in this adapter's data.
     */
    public interface OnBtnListener {
        public void deleteClick(int pos);

    }
}
