/*
 * Renders home-page product cards with title, price, label, struck-through original price and a
 * thumbnail loaded through ImageLoaderHelper. Image height alternates with adapter position.
 */
package com.lm.pinniuqi.ui.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.HomeGoodListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class HomeGoodListAdapter extends BaseQuickAdapter<HomeGoodListBean.DataBean, BaseViewHolder> {
    public HomeGoodListAdapter(List<HomeGoodListBean.DataBean> data) {
        super(R.layout.item_home_good_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodListBean.DataBean bean) {
        // Both prices get a "￥" prefix by string concatenation, so a price of 19 shows as "￥19".
        helper.setText(R.id.tv_title, bean.getTitle()).setText(R.id.tv_price, "￥" + bean.getPrice())
                .setText(R.id.tv_content, bean.getLabel())
                .setText(R.id.tv_old_price, "￥" + bean.getHx_price());
        TextView tvType = helper.getView(R.id.tv_old_price);
        // Set on every bind because the TextView is reused, so the original price is always struck
        // through.
        tvType.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView ivImg = helper.getView(R.id.iv_img);

        ImageLoaderHelper.getInstance().load(mContext, bean.getThumb(), ivImg);
        // Odd adapter positions (1, 3, 5…) get a 500 px image height, while even positions get back
        // the layout's wrap_content, which a recycled row may have lost.
        ViewGroup.LayoutParams para = ivImg.getLayoutParams();
        // An odd position such as 3 gives a 500 px height, and an even position such as 2 gives
        // WRAP_CONTENT.
        para.height = helper.getAdapterPosition() % 2 == 1 ? 500 : ViewGroup.LayoutParams.WRAP_CONTENT;
        ivImg.setLayoutParams(para);


    }
}
