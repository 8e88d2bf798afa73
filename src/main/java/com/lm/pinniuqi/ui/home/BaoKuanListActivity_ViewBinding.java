/*
 * Butter Knife binding for BaoKuanListActivity. The constructor finds the list, refresh layout and
 * title by id in a source view and writes them into the activity's fields, then wires the back
 * icon to toBack. unbind clears those fields and the click listener, and it may run only once.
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

public class BaoKuanListActivity_ViewBinding implements Unbinder {
  private BaoKuanListActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View ivTitleLeft;

  public BaoKuanListActivity_ViewBinding(BaoKuanListActivity target) {
    // With no source given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaoKuanListActivity_ViewBinding(final BaoKuanListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is absent or the view has
    // the wrong type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeft = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap calls
    // toBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    BaoKuanListActivity target = this.target;
    // Clearing target before the cleanup makes a second unbind throw here instead of repeating it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.srlLayout = null;
    target.tv_title = null;

    // Removing the listener drops its reference to the activity captured in the anonymous class.
    ivTitleLeft.setOnClickListener(null);
    ivTitleLeft = null;
  }
}
