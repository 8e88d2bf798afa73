/*
 * Attaches ZhuanPanActivity's pan, img_start and tv_title fields to the layout and routes clicks
 * on img_start to toStart and on iv_title_left to toBack through DebouncingOnClickListener. The
 * clicked views are kept here so unbind can remove their listeners before dropping every
 * reference.
 */
package com.lm.pinniuqi.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.util.zhuanpan.LuckPan;

public class ZhuanPanActivity_ViewBinding implements Unbinder {
  private ZhuanPanActivity target;

  private View imgStartView;

  private View titleLeftView;

  @UiThread
  public ZhuanPanActivity_ViewBinding(ZhuanPanActivity target) {
    // Looks up views from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanPanActivity_ViewBinding(final ZhuanPanActivity target, View source) {
    this.target = target;

    target.pan = Utils.findRequiredViewAsType(source, R.id.pan, "field 'pan'", LuckPan.class);
    View view;
    // img_start serves as both a field and a click target, so a single lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_start, "field 'img_start' and method 'toStart'");
    target.img_start = Utils.castView(view, R.id.img_start, "field 'img_start'", ImageView.class);
    imgStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStart();
      }
    });
    // A missing tv_title id throws at bind time, before initData calls setText on it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    titleLeftView = view;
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
    ZhuanPanActivity target = this.target;
    // Refuses a second unbind by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pan = null;
    target.img_start = null;
    target.tv_title = null;

    // Removing the listeners stops late clicks from reaching an activity whose fields are already
    // null.
    imgStartView.setOnClickListener(null);
    imgStartView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
