/*
 * Shows each TypeBean as an image, loaded by Glide from getBackground(), plus its title, using
 * item_home_type.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TypeBean;

import java.util.List;

public class TypeItemAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    public TypeItemAdapter(List<TypeBean> list) {
        super(R.layout.item_home_type,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Glide is called directly here, whereas the goods adapters load images through
        // ImageLoaderHelper.
        Glide.with(mContext).load(item.getBackground()).into(imageView);
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
