/*
 * Renders search-result product cards with title, label, order-count text, price and a thumbnail
 * loaded through ImageLoaderHelper. The image height alternates with adapter position. The
 * OnBtnListener passed in is kept in a field.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.SearchGoodBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class GoodMore2Adapter extends BaseQuickAdapter<SearchGoodBean.DataBean, BaseViewHolder> {
    OnBtnListener listener;
    public GoodMore2Adapter(List<SearchGoodBean.DataBean> data,OnBtnListener listener) {
        super(R.layout.item_good_more_list2, data);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodBean.DataBean bean) {
        // The order count is followed by a fixed suffix, so a show_sale of 12 reads as "12" plus
        // that text, and the price gets a "￥" prefix.
        helper.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_content, bean.getLabel())
                .setText(R.id.tv_xiadanren, bean.getShow_sale() + "人已下单")
                .setText(R.id.tv_price, "￥" + bean.getPrice())
        ;

        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoaderHelper.getInstance().load(mContext, bean.getThumb(), ivImg);
        // Odd adapter positions (1, 3, 5…) get a 500 px image height; even positions get back the
        // layout's 160dp, which a recycled row may have lost.
        ViewGroup.LayoutParams para = ivImg.getLayoutParams();
        // Read at bind time, so a row moved by an insert above it gets the height for its new
        // position when it is rebound.
        para.height = helper.getAdapterPosition() % 2 == 1 ? 500 : SizeUtils.dp2px(160);
        ivImg.setLayoutParams(para);
    }

    /**
     * Callback signature carrying the tapped view and a position.
     */
    public interface OnBtnListener {
        void onCarClick(View view, int position);
    }
}
