/*
 * Draws one spec option as a title whose colour and outline show its state: red text with
 * shape_red_kuang_3 when getSelect() is true, and c33 text with shape_gray_kuang_3 otherwise.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.GoodDetailsBean;

import java.util.List;

public class ProductFenLeiItemAdapter extends BaseQuickAdapter<GoodDetailsBean.SpecBean.ItemBean, BaseViewHolder> {
    public ProductFenLeiItemAdapter(List<GoodDetailsBean.SpecBean.ItemBean> list) {
        super(R.layout.item_product_fenlei_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBean.SpecBean.ItemBean item) {
        helper.setText(R.id.tv_title,item.getSpec_item_title());
        TextView tv_title = helper.getView(R.id.tv_title);
        // Both branches set the colour and the background, so a recycled view never keeps the
        // other state's look after the selection changes.
        if(item.getSelect()){
            tv_title.setTextColor(mContext.getResources().getColor(R.color.red));
            tv_title.setBackgroundResource(R.drawable.shape_red_kuang_3);
        }else{
            tv_title.setTextColor(mContext.getResources().getColor(R.color.c33));
            tv_title.setBackgroundResource(R.drawable.shape_gray_kuang_3);
        }
    }
}
