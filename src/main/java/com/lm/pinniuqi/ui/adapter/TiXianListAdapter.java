/*
 * Shows selectable TiXianListBean options, each with its name, a selection icon (rb_cir_click or
 * rb_cir) and an icon chosen by type.
 */
package com.lm.pinniuqi.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TiXianListBean;

import java.util.HashMap;
import java.util.List;

public class TiXianListAdapter extends BaseQuickAdapter<TiXianListBean, BaseViewHolder> {
    private HashMap timeMap = new HashMap();

    public TiXianListAdapter(List<TiXianListBean> list) {
        super(R.layout.item_tixian_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiXianListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_select = helper.getView(R.id.iv_select);
        // Selection is only drawn here, so the list must be re-bound after getSelect() changes for
        // the icon to update.
        if (item.getSelect()) {
            iv_select.setImageResource(R.mipmap.rb_cir_click);
        } else {
            iv_select.setImageResource(R.mipmap.rb_cir);
        }
        ImageView iv_img = helper.getView(R.id.iv_img);
        // A type of "1" gets pay_wx and "2" gets pay_zfb. Any other value falls to pay_yue, and so
        // does a null type, because equals is called on the literal and never throws.
        if ("1".equals(item.getType())) {
            iv_img.setImageResource(R.mipmap.pay_wx);
        } else if ("2".equals(item.getType())) {
            iv_img.setImageResource(R.mipmap.pay_zfb);
        } else {
            iv_img.setImageResource(R.mipmap.pay_yue);
        }
    }
}
