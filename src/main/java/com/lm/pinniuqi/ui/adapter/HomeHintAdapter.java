/*
 * Shows system tip rows from HomeBean.SystemTipsBean, each with its title text and an image loaded
 * with Glide.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.HomeBean;

import java.util.List;

public class HomeHintAdapter extends BaseQuickAdapter<HomeBean.SystemTipsBean, BaseViewHolder> {
    public HomeHintAdapter(List<HomeBean.SystemTipsBean> data) {
        super(R.layout.item_home_hint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.SystemTipsBean bean) {
        helper.setText(R.id.tv1,bean.getTitle());
        ImageView ivImg1 = helper.getView(R.id.iv_img1);
        // Glide is tied to the adapter's context, so the request follows that context's lifecycle.
        Glide.with(mContext).load(bean.getThumb()).into(ivImg1);
    }
}
