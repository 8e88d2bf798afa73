/*
 * Connects ShenQingSuccessActivity to its layout: the constructor fills the activity's title field
 * and attaches click handlers that call toBack and toFinish, keeping the clicked views so unbind
 * can detach them. The instance holds the activity until unbind clears it, and unbind may run only
 * once.
 */
package com.lm.pinniuqi.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class ShenQingSuccessActivity_ViewBinding implements Unbinder {
  private ShenQingSuccessActivity target;

  private View viewTitleLeft;

  private View viewFinish;

  @UiThread
  public ShenQingSuccessActivity_ViewBinding(ShenQingSuccessActivity target) {
    // With no root view given, the lookup starts from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenQingSuccessActivity_ViewBinding(final ShenQingSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // missing tv_title fails right here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    viewTitleLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'toFinish'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenQingSuccessActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing; the null target is what marks
    // the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Listeners are removed because they capture the activity, which would otherwise stay
    // reachable from the views.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
