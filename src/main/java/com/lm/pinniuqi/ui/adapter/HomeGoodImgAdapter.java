/*
 * Shows hot-product thumbnails from HomeBean.HotGoodBean, loading each image with Glide into
 * item_home_good_img rows.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.HomeBean;

import java.util.List;

public class HomeGoodImgAdapter extends BaseQuickAdapter<HomeBean.HotGoodBean, BaseViewHolder> {
    public HomeGoodImgAdapter(List<HomeBean.HotGoodBean> data) {
        super(R.layout.item_home_good_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.HotGoodBean bean) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // Glide is tied to the adapter's context, and loading into a recycled ImageView replaces
        // the earlier request for that view.
        Glide.with(mContext).load(bean.getThumb()).into(ivImg);
    }
}
