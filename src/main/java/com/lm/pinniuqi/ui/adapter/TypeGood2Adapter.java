/*
 * Renders SearchGoodBean.DataBean results as cards showing title, label, current price and
 * struck-through previous price. The thumbnail loads through ImageLoaderHelper, and the image
 * height alternates by position.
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
import com.lm.pinniuqi.bean.SearchGoodBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class TypeGood2Adapter extends BaseQuickAdapter<SearchGoodBean.DataBean, BaseViewHolder> {
    public TypeGood2Adapter(List<SearchGoodBean.DataBean> list) {
        super(R.layout.item_type_good_list2, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodBean.DataBean item) {
        // Both prices get a ￥ prefix, so a price of 9.9 shows as ￥9.9.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getLabel())
                .setText(R.id.tv_old_price, "￥" + item.getHx_price())
                .setText(R.id.tv_price, "￥" + item.getPrice())
        ;
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), helper.getView(R.id.iv_img));
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // The strike-through is re-applied on every bind because the TextView is reused across
        // rows; setFlags replaces the paint's flags instead of adding to them.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // This is the same view that was just passed to the loader; its height is changed after
        // the load call.
        ImageView imageView = helper.getView(R.id.iv_img);
        // Odd adapter positions (1, 3, 5…) get a 500 px image height; even positions get back the
        // layout's 160dp, which a recycled row may have lost.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = helper.getAdapterPosition() % 2 == 1 ? 500 : SizeUtils.dp2px(160);
        imageView.setLayoutParams(layoutParams);
    }
}
