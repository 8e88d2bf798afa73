/*
 * Renders HomeGoodListBean.DataBean products as cards showing title, label, current price,
 * struck-through previous price, price drop and sales count. The thumbnail loads through
 * ImageLoaderHelper, and the image height alternates by position.
 */
package com.lm.pinniuqi.ui.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.HomeGoodListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class ReXiaoListAdapter extends BaseQuickAdapter<HomeGoodListBean.DataBean, BaseViewHolder> {
    public ReXiaoListAdapter(List<HomeGoodListBean.DataBean> list) {
        super(R.layout.item_rexiao_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodListBean.DataBean item) {
        // Each price field gets a ￥ or ¥ prefix, and the sales count is wrapped in fixed text
        // before and after, so a show_sale of 120 appears with 120 between those two fixed parts.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getLabel())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_old_price, "￥" + item.getHx_price())
                .setText(R.id.tv_zhijiang, "直降¥" + item.getZj_price())
                .setText(R.id.tv_shouchu, "爆卖" + item.getShow_sale() + "件")
        ;
        ImageView imageView = helper.getView(R.id.iv_img);
        // Odd adapter positions (1, 3, 5…) get a 500 px image height to stagger the columns; even
        // positions get back the layout's 160dp, which a recycled row may have lost.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = helper.getAdapterPosition() % 2 == 1 ? 500 : SizeUtils.dp2px(160);
        imageView.setLayoutParams(layoutParams);
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), imageView);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // The strike-through is applied on every bind because recycled rows reuse the same
        // TextView; setFlags replaces the paint's other flags instead of adding to them.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
