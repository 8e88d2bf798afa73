/*
 * Connects WuFuActivity to its layout: the constructor assigns the two lists, the image and the
 * right-hand text view to the activity's fields, and routes three clicks to toZeng, toBack and
 * toHeCheng. The three clicked views are kept in fields so unbind can remove their listeners.
 * unbind then clears the activity fields and releases the target; a second call throws.
 */
package com.lm.pinniuqi.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class WuFuActivity_ViewBinding implements Unbinder {
  private WuFuActivity target;

  private View viewRight;

  private View viewTitleLeft;

  private View viewHeCheng;

  @UiThread
  public WuFuActivity_ViewBinding(WuFuActivity target) {
    // The search starts at the decor view, which requires the activity's content to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuFuActivity_ViewBinding(final WuFuActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_fu = Utils.findRequiredViewAsType(source, R.id.recyclerView_fu, "field 'recyclerView_fu'", RecyclerView.class);
    target.iv_xuanzhuan = Utils.findRequiredViewAsType(source, R.id.iv_xuanzhuan, "field 'iv_xuanzhuan'", ImageView.class);
    // tv_right is both a bound field and a click source, so it is looked up once and cast, rather
    // than found twice.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'toZeng'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewRight = view;
    // Rapid repeat clicks are debounced here. toHeCheng's own AntiShake check adds a second guard
    // on top of this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZeng();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hecheng, "method 'toHeCheng'");
    viewHeCheng = view;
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
    WuFuActivity target = this.target;
    // The cleared target marks a released binding, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView_fu = null;
    target.iv_xuanzhuan = null;
    target.tv_right = null;

    // Each listener is detached before its view reference is dropped, since the listeners capture
    // the activity.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewHeCheng.setOnClickListener(null);
    viewHeCheng = null;
  }
}
