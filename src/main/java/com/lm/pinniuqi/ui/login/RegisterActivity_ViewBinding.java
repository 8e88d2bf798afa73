/*
 * Binds RegisterActivity's views the ButterKnife way. The constructor looks up each required view
 * in source, assigns it to the activity's fields, and attaches debounced click listeners that call
 * toGetYZM, toBack, toRegister, toXieYi and toYinSi. The views that carry listeners are kept in
 * fields so that unbind can detach them later. iv_img is not bound here; handleView assigns it
 * from the popup.
 */
package com.lm.pinniuqi.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvSendView;

  private View ivTitleLeftView;

  private View tvRegisterView;

  private View tvZhucexieyiView;

  private View tvYinsiView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no source view given, the activity's decor view is searched, which holds the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_sub_password = Utils.findRequiredViewAsType(source, R.id.et_sub_password, "field 'et_sub_password'", EditText.class);
    target.et_yaoqingren = Utils.findRequiredViewAsType(source, R.id.et_yaoqingren, "field 'et_yaoqingren'", EditText.class);
    // tv_send is both a bound field and a click target, so it is looked up once as a View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'toGetYZM'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetYZM();
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'toRegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhucexieyi, "method 'toXieYi'");
    tvZhucexieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXieYi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'toYinSi'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYinSi();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so later calls hit the check above.
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.et_password = null;
    target.et_sub_password = null;
    target.et_yaoqingren = null;
    target.tv_send = null;
    target.check = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvZhucexieyiView.setOnClickListener(null);
    tvZhucexieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
  }
}
