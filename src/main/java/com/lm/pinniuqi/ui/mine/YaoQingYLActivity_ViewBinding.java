/*
 * Attaches YaoQingYLActivity's recyclerView and tv_line fields to the layout and routes clicks on
 * iv_back to toBack and on tv_yaoqing to toYaoQing, each through DebouncingOnClickListener. unbind
 * clears the fields and listeners, and throws if called twice.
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

public class YaoQingYLActivity_ViewBinding implements Unbinder {
  private YaoQingYLActivity target;

  private View backView;

  private View yaoQingView;

  @UiThread
  public YaoQingYLActivity_ViewBinding(YaoQingYLActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingYLActivity_ViewBinding(final YaoQingYLActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here rather than later at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    View view;
    // iv_back has no field in the activity; its view is kept only in backView so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    // tv_yaoqing likewise exists only as a click target kept in yaoQingView.
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "method 'toYaoQing'");
    yaoQingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYaoQing();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingYLActivity target = this.target;
    // Nulling target marks the binding as spent; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_line = null;

    backView.setOnClickListener(null);
    backView = null;
    yaoQingView.setOnClickListener(null);
    yaoQingView = null;
  }
}
