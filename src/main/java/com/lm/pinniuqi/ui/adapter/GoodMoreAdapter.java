/*
 * Renders search-result product cards with title, label, order-count text, price and a thumbnail
 * loaded through ImageLoaderHelper. Unlike GoodMore2Adapter, it keeps the layout's image height.
 * The OnBtnListener passed in is kept in a field.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.SearchGoodBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class GoodMoreAdapter extends BaseQuickAdapter<SearchGoodBean.DataBean, BaseViewHolder> {
    OnBtnListener listener;
    public GoodMoreAdapter(List<SearchGoodBean.DataBean> data,OnBtnListener listener) {
        super(R.layout.item_good_more_list, data);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodBean.DataBean bean) {
        // A show_sale of 12 reads as "12" followed by the fixed suffix, and the price is prefixed
        // with "￥".
        helper.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_content, bean.getLabel())
                .setText(R.id.tv_xiadanren, bean.getShow_sale() + "人已下单")
                .setText(R.id.tv_price, "￥" + bean.getPrice())
        ;

        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoaderHelper.getInstance().load(mContext, bean.getThumb(), ivImg);
    }

    /**
     * Callback signature carrying the tapped view and a position.
     */
    public interface OnBtnListener {
        void onCarClick(View view, int position);
    }
}
