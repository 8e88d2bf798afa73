/*
 * Binds YuEListActivity's list, refresh layout and title to their layout views by id and routes
 * taps on the back icon to toBack through a debouncing listener. unbind nulls those three fields,
 * removes the listener, and throws IllegalStateException on a second call.
 */
package com.lm.pinniuqi.ui.mine.price;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YuEListActivity_ViewBinding implements Unbinder {
  private YuEListActivity target;

  private View ivTitleLeftView;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set.
   */
  public YuEListActivity_ViewBinding(YuEListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuEListActivity_ViewBinding(final YuEListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different class.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    YuEListActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.srlLayout = null;
    target.tv_title = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
