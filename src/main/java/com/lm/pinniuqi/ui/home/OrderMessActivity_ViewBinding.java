/*
 * Looks up OrderMessActivity's views under the given root, stores them into the activity's fields,
 * and wires the back arrow to toBack; unbind() reverses all of it. The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set. Each lookup
 * is required: a missing id throws at bind time, naming the field or method.
 */
package com.lm.pinniuqi.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list, refresh layout, title and ad container, and the back button's click. A second
 * unbind() throws.
 */
public class OrderMessActivity_ViewBinding implements Unbinder {
  private OrderMessActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivTitleLeftView;

  public OrderMessActivity_ViewBinding(OrderMessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderMessActivity_ViewBinding(final OrderMessActivity target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    // The debouncing listener drops repeat taps that come in quick succession, so a double tap
    // calls toBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    OrderMessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call reaches the exception above.
    this.target = null;

    target.mRvList = null;
    target.srlLayout = null;
    target.tv_title = null;
    target.banner_container = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
