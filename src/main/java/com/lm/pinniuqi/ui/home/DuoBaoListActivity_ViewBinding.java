/*
 * Butter Knife binding for DuoBaoListActivity. Its constructor looks up the list, refresh layout
 * and title in the source view, assigns them to the activity's fields and hooks the back icon to
 * toBack. unbind nulls the fields and removes the listener, and it throws if called again.
 */
package com.lm.pinniuqi.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DuoBaoListActivity_ViewBinding implements Unbinder {
  private DuoBaoListActivity target;

  /**
   * Held only so unbind can later detach the back-icon listener.
   */
  private View ivTitleLeft;

  public DuoBaoListActivity_ViewBinding(DuoBaoListActivity target) {
    // Without an explicit source view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DuoBaoListActivity_ViewBinding(final DuoBaoListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message if the id is missing or holds a different view
    // type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeft = view;
    // Debouncing ignores rapid repeat taps, so finish is requested once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    DuoBaoListActivity target = this.target;
    // target is nulled right after this check, which makes a repeated unbind fail instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.srlLayout = null;
    target.tv_title = null;

    // Detaching the listener releases the activity it captured.
    ivTitleLeft.setOnClickListener(null);
    ivTitleLeft = null;
  }
}
