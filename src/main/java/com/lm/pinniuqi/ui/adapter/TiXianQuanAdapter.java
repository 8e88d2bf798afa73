/*
 * Binds each TiXianQuanListBean.DataBean to an item_tixianquan row showing its amount, title and
 * expiry time.
 */
package com.lm.pinniuqi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TiXianQuanListBean;

import java.util.List;

public class TiXianQuanAdapter extends BaseQuickAdapter<TiXianQuanListBean.DataBean, BaseViewHolder> {
    public TiXianQuanAdapter(List<TiXianQuanListBean.DataBean> list) {
        super(R.layout.item_tixianquan,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiXianQuanListBean.DataBean item) {
        // All three values are shown exactly as the bean returns them; unlike UserYHQAdapter, no
        // currency sign and no text prefix is added.
        helper.setText(R.id.tv_price,item.getAmount())
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_time, item.getExpire_time());
    }
}
