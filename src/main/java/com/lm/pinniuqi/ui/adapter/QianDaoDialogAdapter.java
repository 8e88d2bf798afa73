/*
 * Binds each QianDaoSuccessBean.ListBean to an item_qiandao_dialog row, showing its title and a
 * count label.
 */
package com.lm.pinniuqi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.QianDaoSuccessBean;

import java.util.List;

public class QianDaoDialogAdapter extends BaseQuickAdapter<QianDaoSuccessBean.ListBean, BaseViewHolder> {
    public QianDaoDialogAdapter(List<QianDaoSuccessBean.ListBean> list) {
        super(R.layout.item_qiandao_dialog,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QianDaoSuccessBean.ListBean item) {
        // The count gets an "x" prefix, so a num of 3 shows as "x3".
        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_num,"x"+item.getNum());
    }
}
