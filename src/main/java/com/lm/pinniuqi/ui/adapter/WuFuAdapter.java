/*
 * Binds each card to an item_wufu row: title into tv_title, "x" followed by num into tv_num, and
 * the image loaded into iv_img.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.WuFuBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

/**
 * One card per row: its image, title and how many pieces the user holds.
 */
public class WuFuAdapter extends BaseQuickAdapter<WuFuBean.CardsBean, BaseViewHolder> {
    public WuFuAdapter(List<WuFuBean.CardsBean> data) {
        super(R.layout.item_wufu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuFuBean.CardsBean item) {
        // num 3 shows "x3"; num 0 shows "x0", so cards the user lacks still appear.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_num, "x" + item.getNum());
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoaderHelper.getInstance().load(mContext, item.getImage(), ivImg);
    }
}
