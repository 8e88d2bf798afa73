/*
 * Renders each payment option from PayListBean in item_pay_list with its name, amount and icon.
 * The amount string is shown without any added prefix.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.PayListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class PayListAdapter extends BaseQuickAdapter<PayListBean.DataBean, BaseViewHolder> {
    public PayListAdapter(@Nullable List<PayListBean.DataBean> data) {
        super(R.layout.item_pay_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_account, item.getAmount());
        ImageView imageView = helper.getView(R.id.iv_img);
        // The icon is loaded through the shared ImageLoaderHelper into the row's iv_img view.
        ImageLoaderHelper.getInstance().load(mContext, item.getIcon(), imageView);


    }
}
