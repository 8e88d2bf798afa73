/*
 * Binds TypeGoodActivity's three RecyclerViews, refresh layout, layout-toggle icon and subcategory
 * grid into its fields. It also routes clicks on the toggle icon, back view and search bar to
 * toUpdataList, toBack and toSouSuo. unbind clears every field and detaches every listener, so the
 * activity's references do not outlive the binding.
 */
package com.lm.pinniuqi.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TypeGoodActivity_ViewBinding implements Unbinder {
  private TypeGoodActivity target;

  private View view7f0a0179;

  private View view7f0a0189;

  private View view7f0a04d8;

  /**
   * Uses the decor view as the root, so lookups cover the whole window.
   */
  public TypeGoodActivity_ViewBinding(TypeGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeGoodActivity_ViewBinding(final TypeGoodActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'mRvList2'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    // This view is both a field and a click target. It is looked up once, then cast to ImageView
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_list_type, "field 'iv_list_type' and method 'toUpdataList'");
    target.iv_list_type = Utils.castView(view, R.id.iv_list_type, "field 'iv_list_type'", ImageView.class);
    view7f0a0179 = view;
    // The debouncing listener drops a repeat click that comes right after the first one, so the
    // list layout cannot flip twice from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toUpdataList();
      }
    });
    target.recyclerView_type = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerView_type'", RecyclerView.class);
    // The back and search views have only click handlers, so they are kept in the holder fields,
    // not in the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view7f0a0189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sousuo, "method 'toSouSuo'");
    view7f0a04d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSouSuo();
      }
    });
  }

  @Override
  public void unbind() {
    TypeGoodActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTop = null;
    target.mRvList = null;
    target.mRvList2 = null;
    target.srlLayout = null;
    target.iv_list_type = null;
    target.recyclerView_type = null;

    // Detaches each click listener so that the views no longer hold the activity through them.
    view7f0a0179.setOnClickListener(null);
    view7f0a0179 = null;
    view7f0a0189.setOnClickListener(null);
    view7f0a0189 = null;
    view7f0a04d8.setOnClickListener(null);
    view7f0a04d8 = null;
  }
}
