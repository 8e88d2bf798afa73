/*
 * Binds the search screen's edit box, history group and banner container into SouSuoActivity
 * fields, and routes clicks on the back view to toBack. unbind undoes each binding.
 */
package com.lm.pinniuqi.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.util.FlowRadioGroup;

public class SouSuoActivity_ViewBinding implements Unbinder {
  private SouSuoActivity target;

  private View view7f0a0160;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout.
   */
  public SouSuoActivity_ViewBinding(SouSuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SouSuoActivity_ViewBinding(final SouSuoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails straight away if the id is missing from the layout or the view
    // has a different type, rather than leaving a null field.
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.history_gridView = Utils.findRequiredViewAsType(source, R.id.history_gridView, "field 'history_gridView'", FlowRadioGroup.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    // Keeps the clicked view so that unbind can detach its listener later.
    view7f0a0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    SouSuoActivity target = this.target;
    // A second call to unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edit = null;
    target.history_gridView = null;
    target.banner_container = null;

    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
  }
}
