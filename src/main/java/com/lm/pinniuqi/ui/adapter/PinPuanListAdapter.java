/*
 * Renders goods in item_pintuan_list cards with title, label, current price and a struck-through
 * old price. Odd positions get a taller image, so neighbouring cards alternate in height.
 */
package com.lm.pinniuqi.ui.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.OtherGoodBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class PinPuanListAdapter extends BaseQuickAdapter<OtherGoodBean.DataBean, BaseViewHolder> {
    public PinPuanListAdapter(@Nullable List<OtherGoodBean.DataBean> data) {
        super(R.layout.item_pintuan_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherGoodBean.DataBean item) {
        // Both prices get a ￥ prefix, so a hx_price of 99 shows as ￥99 before it is struck
        // through.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getLabel())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_old_price, "￥" + item.getHx_price());
        ImageView imageView = helper.getView(R.id.iv_img);
        //奇数位置图片高 500
        // 500 is in pixels, not dp, so the rendered height depends on screen density.
        // Even positions get back the layout's 100dp, which a recycled row may have lost.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Position 3 gives 3 % 2 == 1 and a 500 px image. Position 4 gives 0 and dp2px(100).
        layoutParams.height = helper.getAdapterPosition() % 2 == 1 ? 500 : SizeUtils.dp2px(100);
        imageView.setLayoutParams(layoutParams);
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), imageView);
        ((TextView) helper.getView(R.id.tv_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线

    }
}
