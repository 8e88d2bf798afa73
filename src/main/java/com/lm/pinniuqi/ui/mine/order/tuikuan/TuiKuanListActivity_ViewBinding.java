/*
 * Connects TuiKuanListActivity to its layout. The constructor looks up the list, refresh layout
 * and title views in a root view and stores them in the activity's fields. It also attaches a
 * debounced click listener to the back button that calls toBack. unbind clears these references
 * and detaches the listener, and may run only once.
 */
package com.lm.pinniuqi.ui.mine.order.tuikuan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuiKuanListActivity_ViewBinding implements Unbinder {
  private TuiKuanListActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131362185;

  public TuiKuanListActivity_ViewBinding(TuiKuanListActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuanListActivity_ViewBinding(final TuiKuanListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view2131362185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    TuiKuanListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.srlLayout = null;
    target.tv_title = null;

    view2131362185.setOnClickListener(null);
    view2131362185 = null;
  }
}
