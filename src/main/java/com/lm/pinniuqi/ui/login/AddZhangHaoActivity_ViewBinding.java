/*
 * Connects AddZhangHaoActivity's annotated fields and click methods to its layout. The constructor
 * looks up each required view, failing if one is missing or of the wrong type. It routes taps on
 * the back icon and confirm button to toBack and toAdd through debouncing listeners. unbind
 * reverses this and may run only once.
 */
package com.lm.pinniuqi.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class AddZhangHaoActivity_ViewBinding implements Unbinder {
  private AddZhangHaoActivity target;

  private View ivTitleLeftView;

  private View tvSureView;

  /**
   * Uses the activity's decor view as the root for all view lookups.
   */
  @UiThread
  public AddZhangHaoActivity_ViewBinding(AddZhangHaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZhangHaoActivity_ViewBinding(final AddZhangHaoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    // A debouncing listener drops further clicks until the current click has been handled, which
    // keeps a double tap from running toBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'toAdd'");
    tvSureView = view;
    // Sends confirm taps to toAdd, which validates and saves the account.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddZhangHaoActivity target = this.target;
    // A second unbind throws, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_phone = null;
    target.et_password = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
