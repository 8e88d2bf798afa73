/*
 * Shows one thumbnail per product spec option, loaded through ImageLoaderHelper into
 * item_guige_img rows.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.GoodDetailsBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class GuiGeImgAdapter extends BaseQuickAdapter<GoodDetailsBean.SpecOptionBean, BaseViewHolder> {

    public GuiGeImgAdapter(List<GoodDetailsBean.SpecOptionBean> data) {
        super(R.layout.item_guige_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBean.SpecOptionBean bean) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The image is loaded on every bind, so a recycled view is given the current option's
        // thumbnail.
        ImageLoaderHelper.getInstance().load(mContext, bean.getThumb(), ivImg);
    }
}
