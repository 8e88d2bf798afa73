/*
 * Wires MyYHQActivity's two view fields and its back icon to views under a root, and undoes that
 * in unbind. The one-argument constructor takes the window's decor view as that root. unbind may
 * run once; it clears the fields and the click listener so the views stop pointing back at the
 * activity.
 */
package com.lm.pinniuqi.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class MyYHQActivity_ViewBinding implements Unbinder {
  private MyYHQActivity target;

  private View titleLeftView;

  @UiThread
  public MyYHQActivity_ViewBinding(MyYHQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYHQActivity_ViewBinding(final MyYHQActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view has no field of its own; it is kept only so unbind can remove its listener.
    // DebouncingOnClickListener drops a click that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyYHQActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
