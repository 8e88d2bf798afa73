/*
 * Connects MainActivity's four annotated view fields to views found by id in the window's decor
 * view, and unbind sets them back to null. findRequiredViewAsType fails when an id is missing or
 * the view has another type. unbind throws if called twice, since the first call clears target.
 */
package com.lm.pinniuqi.ui.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbTab1 = Utils.findRequiredViewAsType(source, R.id.rb_tab_1, "field 'mRbTab1'", RadioButton.class);
    target.rb_tab_3 = Utils.findRequiredViewAsType(source, R.id.rb_tab_3, "field 'rb_tab_3'", RadioButton.class);
    target.rb_tab_2 = Utils.findRequiredViewAsType(source, R.id.rb_tab_2, "field 'rb_tab_2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRbTab1 = null;
    target.rb_tab_3 = null;
    target.rb_tab_2 = null;
  }
}
