package com.lm.pinniuqi.ui.adapter;

import com.lm.pinniuqi.bean.WuFuBean;

import java.util.List;

/**
 * One 五行 card per row, shown as the 五福 cards are.
 */
public class WuXingAdapter extends WuFuAdapter {
    public WuXingAdapter(List<WuFuBean.CardsBean> data) {
        super(data);
    }
}
