/*
 * Connects AddressListActivity's title and RecyclerView fields and its back and add click handlers
 * to views found by id, and releases them in unbind. The one-argument constructor searches the
 * activity's decor view. Each lookup is required, so a missing id throws during binding.
 */
package com.lm.pinniuqi.ui.mine.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Stored so unbind can remove the listeners that were set during binding.
   */
  private View view2131362185;

  private View view2131363400;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view2131362185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'toAdd'");
    view2131363400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Clearing target right after this check makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    view2131362185.setOnClickListener(null);
    view2131362185 = null;
    view2131363400.setOnClickListener(null);
    view2131363400 = null;
  }
}
