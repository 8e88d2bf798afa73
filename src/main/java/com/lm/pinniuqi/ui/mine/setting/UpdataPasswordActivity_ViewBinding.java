/*
 * ButterKnife binding for UpdataPasswordActivity. It assigns the title, three input fields and the
 * send button, and hooks the send, back and confirm views to their handlers through debouncing
 * listeners. `unbind` clears the fields and listeners and may be called only once.
 */
package com.lm.pinniuqi.ui.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class UpdataPasswordActivity_ViewBinding implements Unbinder {
  private UpdataPasswordActivity target;

  private View tvSend;

  private View ivTitleLeft;

  private View tvSure;

  public UpdataPasswordActivity_ViewBinding(UpdataPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdataPasswordActivity_ViewBinding(final UpdataPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // The send view is looked up once and serves as both a field and a click target; `castView`
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'toGetYZM'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetYZM();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'toSure'");
    tvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSure();
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPasswordActivity target = this.target;
    // A second `unbind` throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_phone = null;
    target.et_code = null;
    target.et_password = null;
    target.tv_send = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    tvSend.setOnClickListener(null);
    tvSend = null;
    ivTitleLeft.setOnClickListener(null);
    ivTitleLeft = null;
    tvSure.setOnClickListener(null);
    tvSure = null;
  }
}
