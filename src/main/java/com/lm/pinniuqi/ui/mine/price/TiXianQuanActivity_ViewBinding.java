/*
 * Binds TiXianQuanActivity's title text and list to their layout views and routes taps on the back
 * icon to toBack through a debouncing listener. unbind nulls both fields, removes that listener,
 * and throws IllegalStateException if called twice.
 */
package com.lm.pinniuqi.ui.mine.price;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class TiXianQuanActivity_ViewBinding implements Unbinder {
  private TiXianQuanActivity target;

  private View ivTitleLeftView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first.
   */
  public TiXianQuanActivity_ViewBinding(TiXianQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianQuanActivity_ViewBinding(final TiXianQuanActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back icon has no activity field; ivTitleLeftView keeps it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    TiXianQuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
