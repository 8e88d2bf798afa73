/*
 * Binds EditJianJieActivity's title and text field, and routes the back and save clicks to toBack
 * and toSave through debounced listeners. Both clickable views are kept so unbind can detach them.
 * unbind also nulls the bound fields and throws if it is called a second time.
 */
package com.lm.pinniuqi.ui.mine.basic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class EditJianJieActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses it to detect a repeat call.
   */
  private EditJianJieActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View viewTitleLeft;

  private View viewSave;

  public EditJianJieActivity_ViewBinding(EditJianJieActivity target) {
    // Uses the decor view as the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EditJianJieActivity_ViewBinding(final EditJianJieActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or the view has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    viewTitleLeft = view;
    // The debounced listener ignores a second tap posted before the first is handled, so save
    // cannot return twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'toSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  @Override
  public void unbind() {
    EditJianJieActivity target = this.target;
    // A second unbind fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_name = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
