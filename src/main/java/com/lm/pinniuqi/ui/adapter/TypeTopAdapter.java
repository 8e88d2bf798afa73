/*
 * Draws TypeBean tabs whose title colour and underline show selection: theme colour with tv_line
 * visible when selected, and c33 with tv_line gone otherwise.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TypeBean;

import java.util.List;

public class TypeTopAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    public TypeTopAdapter(List<TypeBean> list) {
        super(R.layout.item_type_top,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_line = helper.getView(R.id.tv_line);
        // Both branches set the colour and the visibility, so callers only toggle getSelect()
        // flags and rebind; a recycled view never keeps the old look.
        if(item.getSelect()){
            tv_title.setTextColor(mContext.getResources().getColor(R.color.theme));
            tv_line.setVisibility(View.VISIBLE);
        }else{
            tv_title.setTextColor(mContext.getResources().getColor(R.color.c33));
            tv_line.setVisibility(View.GONE);
        }
    }
}
