/*
 * Lists cancellation reasons as single-choice rows, each with its reason text and a filled circle
 * when the bean's select flag is true. The choice lives only in the beans, so the owner flips the
 * flags and refreshes the list.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.CancelListBean;

import java.util.List;

public class CancelOrderAdapter extends BaseQuickAdapter<CancelListBean.DataBean,BaseViewHolder> {
    public CancelOrderAdapter(List<CancelListBean.DataBean> data) {
        super(R.layout.item_cancel_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelListBean.DataBean bean) {
        helper.setText(R.id.tv_title,bean.getReason());
        ImageView ivCir = helper.getView(R.id.iv_cir);
        // Both branches set an image so a recycled row does not keep the previous reason's circle.
        if (bean.getSelect()){
            ivCir.setImageResource(R.mipmap.rb_cir_click);
        }else {
            ivCir.setImageResource(R.mipmap.rb_cir);
        }
    }
}
