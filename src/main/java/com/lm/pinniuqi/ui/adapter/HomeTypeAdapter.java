/*
 * Shows home-page category tiles from HomeBean.CateBean, each with its background image loaded
 * with Glide and its title below.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.HomeBean;

import java.util.List;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeBean.CateBean, BaseViewHolder> {
    public HomeTypeAdapter(List<HomeBean.CateBean> data) {
        super(R.layout.item_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.CateBean bean) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // Each bind starts a new Glide request for this view, replacing the one left from the item
        // it showed before.
        Glide.with(mContext).load(bean.getBackground()).into(ivImg);
        helper.setText(R.id.tv_title,bean.getTitle());
    }
}
