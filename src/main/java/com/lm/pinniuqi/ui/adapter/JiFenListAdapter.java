/*
 * Renders points-shop product cards with title, label, and a price shown as a points amount. Where
 * other adapters show an original price, this one shows an exchanged-count line. The thumbnail is
 * loaded through ImageLoaderHelper, and image height alternates with adapter position.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.OtherGoodBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class JiFenListAdapter extends BaseQuickAdapter<OtherGoodBean.DataBean, BaseViewHolder> {
    public JiFenListAdapter(List<OtherGoodBean.DataBean> data) {
        super(R.layout.item_jifen_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherGoodBean.DataBean bean) {
        // The price is followed by a points suffix and show_sale by an exchanged-count suffix, so
        // a price of 200 reads "200" plus that suffix, with no "￥" sign.
        helper.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_content, bean.getLabel())
                .setText(R.id.tv_price, bean.getPrice() + "积分")
                .setText(R.id.tv_old_price, bean.getShow_sale() + "件已兑换")

        ;

        ImageView ivImg = helper.getView(R.id.iv_img);
        // Odd adapter positions (1, 3, 5…) get a 500 px image height before loading; even
        // positions get back the layout's 160dp, which a recycled row may have lost.
        ViewGroup.LayoutParams para = ivImg.getLayoutParams();
        para.height = helper.getAdapterPosition() % 2 == 1 ? 500 : SizeUtils.dp2px(160);
        ivImg.setLayoutParams(para);

        // Loaded after the height is fixed, so the image is fitted into the bounds this row keeps.
        ImageLoaderHelper.getInstance().load(mContext, bean.getThumb(), ivImg);
    }


}
