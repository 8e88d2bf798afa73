/*
 * Connects BangPhoneActivity's annotated fields and click methods to its layout. The constructor
 * finds each required view, failing if one is missing or of the wrong type, and fills the
 * activity's fields. It sends taps on the send, back and confirm views to toGetYZM, toBack and
 * toBang through debouncing listeners, and keeps those three views so their listeners can be
 * removed. unbind clears every field and listener and throws if called a second time, since target
 * is null by then.
 */
package com.lm.pinniuqi.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class BangPhoneActivity_ViewBinding implements Unbinder {
  private BangPhoneActivity target;

  private View tvSendView;

  private View ivTitleLeftView;

  private View tvSureView;

  @UiThread
  public BangPhoneActivity_ViewBinding(BangPhoneActivity target) {
    // Uses the decor view as the root, so each view must belong to the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangPhoneActivity_ViewBinding(final BangPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_sub_password = Utils.findRequiredViewAsType(source, R.id.et_sub_password, "field 'et_sub_password'", EditText.class);
    target.et_yaoqingren = Utils.findRequiredViewAsType(source, R.id.et_yaoqingren, "field 'et_yaoqingren'", EditText.class);
    // tv_send is both a bound field and a click target, so it is looked up once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'toGetYZM'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetYZM();
      }
    });
    // ll_password is only stored here; getCodeSuccess later makes it visible.
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    // Confirm taps go to toBang, which validates the form and calls register.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'toBang'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBang();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BangPhoneActivity target = this.target;
    // Throws on a second unbind because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.et_password = null;
    target.et_sub_password = null;
    target.et_yaoqingren = null;
    target.tv_send = null;
    target.ll_password = null;

    // Removing the click listeners releases the anonymous classes that hold the activity, and
    // nulling the stored views lets them be collected.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
