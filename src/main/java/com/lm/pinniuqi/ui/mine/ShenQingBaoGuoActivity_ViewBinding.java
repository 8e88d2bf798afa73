/*
 * Binds ShenQingBaoGuoActivity's four view fields, including the frame that hosts the picker,
 * under a root view. It routes the back icon to toBack and the submit view to toShenQing. The
 * one-argument constructor uses the window's decor view. unbind is allowed once; it nulls the
 * fields and removes both listeners.
 */
package com.lm.pinniuqi.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class ShenQingBaoGuoActivity_ViewBinding implements Unbinder {
  private ShenQingBaoGuoActivity target;

  private View titleLeftView;

  private View tvShenQingView;

  @UiThread
  public ShenQingBaoGuoActivity_ViewBinding(ShenQingBaoGuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenQingBaoGuoActivity_ViewBinding(final ShenQingBaoGuoActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // mFrameLayout must be set before initOptionsPicker runs, because the picker is attached to it
    // and shown inside it.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragmen_fragment, "field 'mFrameLayout'", FrameLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    // tv_shenqing has no field on the activity, so only the raw view is kept, for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.tv_shenqing, "method 'toShenQing'");
    tvShenQingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShenQing();
      }
    });
  }

  @Override
  public void unbind() {
    ShenQingBaoGuoActivity target = this.target;
    // Clearing target right after the check makes any second unbind throw instead of touching
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mFrameLayout = null;
    target.tv_city = null;
    target.tv_num = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tvShenQingView.setOnClickListener(null);
    tvShenQingView = null;
  }
}
