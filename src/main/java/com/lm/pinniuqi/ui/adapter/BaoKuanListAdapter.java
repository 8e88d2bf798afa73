/*
 * Renders promoted product cards from OtherGoodBean.DataBean with title, label, current price,
 * struck-through original price, a price-drop line and a sold-count line. It also loads a
 * thumbnail through ImageLoaderHelper. Image height alternates with adapter position.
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
import com.lm.pinniuqi.bean.OtherGoodBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class BaoKuanListAdapter extends BaseQuickAdapter<OtherGoodBean.DataBean, BaseViewHolder> {

    public BaoKuanListAdapter(List<OtherGoodBean.DataBean> data) {
        super(R.layout.item_baokuan_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherGoodBean.DataBean bean) {
        // Values are joined by string concatenation, so a price of 9.9 shows as "￥9.9" and a sold
        // count of 30 is wrapped between the fixed prefix and suffix.
        helper.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_content, bean.getLabel())
                .setText(R.id.tv_price, "￥" + bean.getPrice())
                .setText(R.id.tv_old_price, "￥" + bean.getHx_price())
                .setText(R.id.tv_zhijiang, "直降¥" + bean.getZj_price())
                .setText(R.id.tv_shouchu, "爆卖" + bean.getShow_sale() + "件");

        ImageView ivImg = helper.getView(R.id.iv_img);
        // Odd adapter positions (1, 3, 5…) get an image height of 500 px. Even positions get back
        // the layout's 160dp, which a recycled row may have lost.
        ViewGroup.LayoutParams para = ivImg.getLayoutParams();
        para.height = helper.getAdapterPosition() % 2 == 1 ? 500 : SizeUtils.dp2px(160);
        ivImg.setLayoutParams(para);
        // The image is loaded after the height is set, so it is fitted into the bounds this row
        // will actually have.
        ImageLoaderHelper.getInstance().load(mContext, bean.getThumb(), ivImg);
        TextView tvType = helper.getView(R.id.tv_old_price);
        // Set on every bind because the TextView is reused, so every row's original price is
        // struck through regardless of which item the view showed before.
        tvType.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }


}
