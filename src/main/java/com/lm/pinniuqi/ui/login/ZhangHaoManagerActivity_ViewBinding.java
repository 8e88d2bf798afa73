/*
 * Binds ZhangHaoManagerActivity's views the ButterKnife way. The constructor assigns mRvList and
 * tv_title from source, then attaches debounced click listeners that call toBack and toAdd,
 * keeping those views for later cleanup. unbind clears the fields and detaches both listeners.
 */
package com.lm.pinniuqi.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class ZhangHaoManagerActivity_ViewBinding implements Unbinder {
  private ZhangHaoManagerActivity target;

  private View ivTitleLeftView;

  private View tvAddView;

  public ZhangHaoManagerActivity_ViewBinding(ZhangHaoManagerActivity target) {
    // Uses the activity's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ZhangHaoManagerActivity_ViewBinding(final ZhangHaoManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'toAdd'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  public void unbind() {
    ZhangHaoManagerActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.tv_title = null;

    // Detaching the listeners drops their references to the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
