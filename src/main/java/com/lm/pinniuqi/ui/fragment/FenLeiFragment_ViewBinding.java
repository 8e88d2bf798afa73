/*
 * Connects FenLeiFragment's view fields and its search click handler to the views inside a given
 * source view, and unbind() reverses it. The constructor looks up and casts five required views
 * into the fragment's fields. It attaches a debouncing listener to ll_sousuo1 that calls
 * toSouSuo(). That view has no matching field, so its reference is kept only here, which lets
 * unbind() detach the listener.
 */
package com.lm.pinniuqi.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.util.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FenLeiFragment_ViewBinding implements Unbinder {
  private FenLeiFragment target;

  private View llSousuo1View;

  @UiThread
  public FenLeiFragment_ViewBinding(final FenLeiFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView_left = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerView_left'", RecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
    // The lookup is still required: a layout without ll_sousuo1 makes binding throw, even though
    // the view is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_sousuo1, "method 'toSouSuo'");
    llSousuo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSouSuo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiFragment target = this.target;
    // A repeated unbind() throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_left = null;
    target.gridView = null;
    target.srlLayout = null;
    target.iv_empty = null;
    target.banner_container = null;

    llSousuo1View.setOnClickListener(null);
    llSousuo1View = null;
  }
}
