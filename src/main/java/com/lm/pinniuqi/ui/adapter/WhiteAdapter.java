package com.lm.pinniuqi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;

import java.util.List;

/**
 * One white block per string of a red-packet strip; the text is shown as it comes.
 */
public class WhiteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WhiteAdapter(List<String> data) {
        super(R.layout.item_white, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
