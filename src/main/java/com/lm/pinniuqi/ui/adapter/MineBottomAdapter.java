/*
 * Renders each icon entry of the mine-home data as an item_mine_bottom cell with its picture and
 * label.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MineHomeBean;

import java.util.List;

public class MineBottomAdapter extends BaseQuickAdapter<MineHomeBean.IconBean, BaseViewHolder> {
    public MineBottomAdapter(@Nullable List<MineHomeBean.IconBean> data) {
        super(R.layout.item_mine_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineHomeBean.IconBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The icon goes through Glide directly rather than the shared ImageLoaderHelper, so the
        // request is bound to the adapter's context.
        Glide.with(mContext).load(item.getIcon()).into(iv_img);
        helper.setText(R.id.tv_name, item.getName());


    }
}
