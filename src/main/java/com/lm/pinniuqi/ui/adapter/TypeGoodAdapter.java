/*
 * Renders SearchGoodBean.DataBean results as cards showing title, label, a ￥-prefixed current
 * price and previous price, with the thumbnail loaded through ImageLoaderHelper.
 */
package com.lm.pinniuqi.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.SearchGoodBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class TypeGoodAdapter extends BaseQuickAdapter<SearchGoodBean.DataBean, BaseViewHolder> {
    public TypeGoodAdapter(List<SearchGoodBean.DataBean> list) {
        super(R.layout.item_type_good_list,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_content, item.getLabel())
                .setText(R.id.tv_old_price, "￥" + item.getHx_price())
                .setText(R.id.tv_price, "￥"+item.getPrice())
        ;
        // Unlike TypeGood2Adapter, which binds the same bean, this adapter leaves the image height
        // as the layout defines it.
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), helper.getView(R.id.iv_img));
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // The previous price is struck through on every bind because rows are recycled.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
