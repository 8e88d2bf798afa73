/*
 * Connects LoginActivity to its layout for Butter Knife. The constructor looks up each bound view
 * by id under a source view, stores it in the activity's fields, and installs click listeners that
 * call the matching @OnClick methods. Views that carry listeners are also kept here, so unbind can
 * detach the listeners and drop every reference. unbind may run only once; the target is null
 * afterwards.
 */
package com.lm.pinniuqi.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvSendView;
  private View iconTitleLeftView;
  private View tvMoreView;
  private View tvLoginView;
  private View tvZhucexieyiView;
  private View tvYinsiView;
  private View llWxView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source, lookups search the activity's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description when the id is absent or the view has
    // another type, so layout and field types must agree.
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.ll_yanzhengma = Utils.findRequiredViewAsType(source, R.id.ll_yanzhengma, "field 'll_yanzhengma'", LinearLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_send is both a field and a click target, so it is found once, cast, and also kept in
    // tvSendView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'toGetYZM'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetYZM();
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // iv_title_left has no field in the activity; only its view is kept so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    iconTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'toMore'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'toLogin'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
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
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'toWX'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWX();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields this binding set; iv_img, bean and the popups are left alone.
    target.tv_line = null;
    target.et_password = null;
    target.ll_yanzhengma = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_send = null;
    target.check = null;

    // Removing the listeners drops the views' references back to the activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    iconTitleLeftView.setOnClickListener(null);
    iconTitleLeftView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvZhucexieyiView.setOnClickListener(null);
    tvZhucexieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
  }
}
