/*
 * Attaches WuXingActivity's view fields and click handlers to the inflated layout and detaches
 * them again. The constructor looks up the two RecyclerViews and tv_right and stores them in the
 * activity, then wires tv_right to toZeng, iv_title_left to toBack and iv_hecheng to toHeCheng
 * through DebouncingOnClickListener. The clicked views are also kept in this object's own fields,
 * so unbind can clear their listeners even where the activity has no field for the view.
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

public class WuXingActivity_ViewBinding implements Unbinder {
  private WuXingActivity target;

  private View tvRightView;

  private View titleLeftView;

  private View heChengView;

  @UiThread
  public WuXingActivity_ViewBinding(WuXingActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuXingActivity_ViewBinding(final WuXingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has the
    // wrong type, so a layout change surfaces here at bind time.
    target.recyclerView_fu = Utils.findRequiredViewAsType(source, R.id.recyclerView_fu, "field 'recyclerView_fu'", RecyclerView.class);
    View view;
    // tv_right is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'toZeng'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZeng();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hecheng, "method 'toHeCheng'");
    heChengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHeCheng();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WuXingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_fu = null;
    target.tv_right = null;
    target.recyclerView = null;

    // Listeners are removed before the view references are dropped so the views no longer point
    // back at the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    heChengView.setOnClickListener(null);
    heChengView = null;
  }
}
