/*
 * Binds MessageActivity's six text fields by id and wires six click targets, tv_right among them,
 * to their @OnClick methods through debouncing listeners. Each clickable view is also kept in a
 * field so unbind can remove its listener. unbind nulls the activity's fields and clears every
 * listener, and throws if the bindings are already cleared.
 */
package com.lm.pinniuqi.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can clear them, since each listener
   * holds the final target reference.
   */
  private View tvRightView;

  private View ivTitleLeftView;

  private View llOrderView;

  private View llTixingView;

  private View llKefuView;

  private View llZhongyaoView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_size1 = Utils.findRequiredViewAsType(source, R.id.tv_size1, "field 'tv_size1'", TextView.class);
    target.tv_size2 = Utils.findRequiredViewAsType(source, R.id.tv_size2, "field 'tv_size2'", TextView.class);
    target.tv_size3 = Utils.findRequiredViewAsType(source, R.id.tv_size3, "field 'tv_size3'", TextView.class);
    target.tv_size4 = Utils.findRequiredViewAsType(source, R.id.tv_size4, "field 'tv_size4'", TextView.class);
    // tv_right is both a field and a click target, so it is found once, cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'toYiJian'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a reset
    // posted to the view runs, so a fast double tap calls toYiJian once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYiJian();
      }
    });
    // iv_title_left has no field, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'toOrder'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixing, "method 'toTiXing'");
    llTixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiXing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'toKeFu'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKeFu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhongyao, "method 'toZhongYao'");
    llZhongyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZhongYao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_size1 = null;
    target.tv_size2 = null;
    target.tv_size3 = null;
    target.tv_size4 = null;
    target.tv_right = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer refer to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llTixingView.setOnClickListener(null);
    llTixingView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llZhongyaoView.setOnClickListener(null);
    llZhongyaoView = null;
  }
}
