/*
 * Binds each contact entry to an item_kefu_list row, setting the name, phone number and head
 * image, and shades rows alternately by position. The list is handed in at construction, and
 * BaseQuickAdapter calls convert for each row it binds.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.KeFuListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class KeFuListAdapter extends BaseQuickAdapter<KeFuListBean.DataBean, BaseViewHolder> {

    public KeFuListAdapter(List<KeFuListBean.DataBean> data) {
        super(R.layout.item_kefu_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeFuListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_phone, item.getMobile());
        ImageLoaderHelper.getInstance().load(mContext, item.getImage(), helper.getView(R.id.iv_head));
        LinearLayout ll_all = helper.getView(R.id.ll_all);
        // Even positions get white and odd ones color_eeeeee, so row 0 is white and row 1 is not.
        // Both branches set a background, so a recycled row does not keep its earlier shade.
        if (helper.getAdapterPosition() % 2 == 0) {
            ll_all.setBackgroundResource(R.color.white);
        } else {
            ll_all.setBackgroundResource(R.color.color_eeeeee);
        }

    }
}
