/*
 * Connects TeamPHActivity to its layout: the constructor finds the list, the title and the two
 * header text views by id, assigns them to the activity's fields, and sends back-icon clicks to
 * toBack. unbind clears those fields and the listener; it may be called once.
 */
package com.lm.pinniuqi.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class TeamPHActivity_ViewBinding implements Unbinder {
  private TeamPHActivity target;

  private View viewTitleLeft;

  @UiThread
  public TeamPHActivity_ViewBinding(TeamPHActivity target) {
    // The decor view is used as the search root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPHActivity_ViewBinding(final TeamPHActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout change
    // surfaces at bind time.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPHActivity target = this.target;
    // A null target means unbind already ran, and a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.tv_title = null;
    target.tv1 = null;
    target.tv2 = null;

    // The listener is removed because its anonymous class holds the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
