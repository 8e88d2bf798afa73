/*
 * Connects OrderListActivity to its layout. The two-argument constructor finds the tab layout, the
 * pager and the title text by id and stores them in the activity's fields, then wires the left
 * title icon to toBack. The one-argument form searches the window's decor view. unbind reverses
 * all of this and can run only once.
 */
package com.lm.pinniuqi.ui.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.pinniuqi.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View view7f0a0189;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.mTabNews = Utils.findRequiredViewAsType(source, R.id.tab_news, "field 'mTabNews'", XTabLayout.class);
    target.mVpViewPage = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mVpViewPage'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view7f0a0189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabNews = null;
    target.mVpViewPage = null;
    target.tv_title = null;

    view7f0a0189.setOnClickListener(null);
    view7f0a0189 = null;
  }
}
