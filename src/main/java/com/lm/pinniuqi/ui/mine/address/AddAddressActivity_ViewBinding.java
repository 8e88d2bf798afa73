/*
 * Connects AddAddressActivity's six view fields and three click handlers to views found by
 * resource id, and undoes all of it in unbind. The one-argument constructor uses the activity's
 * decor view as the search root. Each lookup is a required one, so a layout missing any of these
 * ids makes binding throw instead of leaving a field null. unbind clears the fields and listeners,
 * and may run only once per binding.
 */
package com.lm.pinniuqi.ui.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.suke.widget.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener later.
   */
  private View view2131362185;

  private View view2131363531;

  private View view2131363049;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_all_address = Utils.findRequiredViewAsType(source, R.id.et_all_address, "field 'et_all_address'", EditText.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view2131362185 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap on save submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'toSave'");
    view2131363531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuanzhi, "method 'toXuanZhi'");
    view2131363049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXuanZhi();
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is set to null right after this check, so a second call to unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_phone = null;
    target.et_name = null;
    target.tv_address = null;
    target.et_all_address = null;
    target.switch_button = null;

    view2131362185.setOnClickListener(null);
    view2131362185 = null;
    view2131363531.setOnClickListener(null);
    view2131363531 = null;
    view2131363049.setOnClickListener(null);
    view2131363049 = null;
  }
}
