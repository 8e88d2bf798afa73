/*
 * Shows product parameter pairs in a dialog list, with each ParamBean's key as the title and its
 * value as the content.
 */
package com.lm.pinniuqi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.GoodDetailsBean;

import java.util.List;

public class FuWuDialogAdapter extends BaseQuickAdapter<GoodDetailsBean.ParamBean, BaseViewHolder> {

    public FuWuDialogAdapter(List<GoodDetailsBean.ParamBean> data) {
        super(R.layout.item_dialog_fuwu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBean.ParamBean bean) {
        // Both fields are set on every bind, so recycled rows show only the current pair.
        helper.setText(R.id.tv_title, bean.getKey()).setText(R.id.tv_content, bean.getValue());
    }
}
