/*
 * Binds each SubMessBean.GoodsBean to an item_sub_good row, showing goods title, sku title, price,
 * quantity and image.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.SubMessBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class SubGoodAdapter extends BaseQuickAdapter<SubMessBean.GoodsBean, BaseViewHolder> {
    public SubGoodAdapter(List<SubMessBean.GoodsBean> list) {
        super(R.layout.item_sub_good, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubMessBean.GoodsBean item) {
        // The price is shown as returned, with no currency sign. The quantity gets an "x" prefix,
        // so a num of 2 shows as "x2".
        helper.setText(R.id.tv_title, item.getGoods_title())
                .setText(R.id.tv_fenlei, item.getSku_title())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_size, "x" + item.getNum())
        ;

        ImageView imageView = helper.getView(R.id.iv_img);
        // The image URL comes from getImages() and loads through the shared ImageLoaderHelper
        // instance.
        ImageLoaderHelper.getInstance().load(mContext, item.getImages(), imageView);
    }
}
