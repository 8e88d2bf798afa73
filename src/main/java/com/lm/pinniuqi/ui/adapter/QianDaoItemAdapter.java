/*
 * Shows each QianDaoMessBean.ListBean's message text, together with a status label picked from
 * three fixed strings.
 */
package com.lm.pinniuqi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.QianDaoMessBean;

import java.util.List;

public class QianDaoItemAdapter extends BaseQuickAdapter<QianDaoMessBean.ListBean, BaseViewHolder> {
    public QianDaoItemAdapter(List<QianDaoMessBean.ListBean> list) {
        super(R.layout.item_qiandao,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QianDaoMessBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getShow_msg());
        // The checks run in order: isIs_get() true always takes the first label, whatever the day.
        // Otherwise a day of 0 takes the second label, and any other day, for example 3, takes the
        // third.
        if(item.isIs_get()){
            helper.setText(R.id.tv_state,"已达到");
        }else if (!item.isIs_get() && item.getDay()==0){
            helper.setText(R.id.tv_state,"观看");
        } else{
            helper.setText(R.id.tv_state,"未达到");
        }

    }
}
