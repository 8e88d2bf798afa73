/*
 * Contract for creating a holder per view type and binding an item to it, given its position, type
 * and pager size.
 */
package com.lm.pinniuqi.ui.banner.holder;

import android.view.ViewGroup;

public interface IBaseViewHolder<T,VH> {
     VH onCreateHolder(ViewGroup parent, int viewType);

     void onBindView(VH holder, T data, int position,int type,int pagerSize);
}
