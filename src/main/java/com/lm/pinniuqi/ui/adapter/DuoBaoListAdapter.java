/*
 * Renders product cards with title, price, struck-through original price, two progress texts and a
 * progress bar. The bar is filled from the bean's one_percent value, and the thumbnail is loaded
 * through ImageLoaderHelper.
 */
package com.lm.pinniuqi.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.OtherGoodBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class DuoBaoListAdapter extends BaseQuickAdapter<OtherGoodBean.DataBean, BaseViewHolder> {

    public DuoBaoListAdapter(List<OtherGoodBean.DataBean> data) {
        super(R.layout.item_duobao_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherGoodBean.DataBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_price, "￥" + bean.getPrice())
                .setText(R.id.tv_old_price, "￥" + bean.getHx_price())
                .setText(R.id.tv_jindu, bean.getCi_text())
                .setText(R.id.tv_jindu_hint, bean.getOne_percent_text())
        ;
        ProgressBar progressBar = helper.getView(R.id.progressDownload);

        // ProgressBar clamps the value into its own range, so with a max of 100 a value of 40
        // fills 40 percent and anything above the max shows full.
        progressBar.setProgress(bean.getOne_percent());
        ImageView ivImg = helper.getView(R.id.iv_img);

        ImageLoaderHelper.getInstance().load(mContext, bean.getThumb(), ivImg);
        TextView tvType = helper.getView(R.id.tv_old_price);
        // Applied on every bind because views are recycled, so the original price is always struck
        // through.
        tvType.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
