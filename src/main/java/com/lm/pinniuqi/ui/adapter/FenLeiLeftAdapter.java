/*
 * Draws the left-hand category column, where each row's look follows its bean's select flag. A
 * selected row gets a white background, theme-coloured title and a visible indicator line. Other
 * rows get the f4 background, color_111111 text and a hidden line.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TypeBean;

import java.util.List;

public class FenLeiLeftAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    public FenLeiLeftAdapter(List<TypeBean> data) {
        super(R.layout.item_type_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
        TextView tvTitle = helper.getView(R.id.tv_title);
        LinearLayout llAll = helper.getView(R.id.ll_all);
        TextView tvLine = helper.getView(R.id.tv_line);
        // Every branch sets all three views, so a recycled row fully drops the highlight of the
        // item it showed before.
        if (bean.getSelect()) {
            tvLine.setVisibility(View.VISIBLE);
            llAll.setBackgroundResource(R.color.white);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.theme));
        } else {
            tvLine.setVisibility(View.GONE);
            llAll.setBackgroundResource(R.color.f4);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_111111));
        }
    }


}
