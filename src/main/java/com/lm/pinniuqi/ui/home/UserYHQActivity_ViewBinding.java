/*
 * Binds the title text and coupon RecyclerView into UserYHQActivity and sends back-view clicks to
 * toBack. unbind reverses this and throws if it is called a second time.
 */
package com.lm.pinniuqi.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class UserYHQActivity_ViewBinding implements Unbinder {
  private UserYHQActivity target;

  private View view7f0a0189;

  /**
   * Uses the decor view as the root, so lookups cover the whole window.
   */
  public UserYHQActivity_ViewBinding(UserYHQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserYHQActivity_ViewBinding(final UserYHQActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    // Keeps the back view so that unbind can remove its listener.
    view7f0a0189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    UserYHQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    view7f0a0189.setOnClickListener(null);
    view7f0a0189 = null;
  }
}
