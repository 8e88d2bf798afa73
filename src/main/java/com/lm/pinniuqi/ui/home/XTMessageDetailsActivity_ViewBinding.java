/*
 * Connects XTMessageDetailsActivity to its views: finds the four text views by id, stores them in
 * the activity's fields and wires the back button to toBack. unbind reverses this and may run only
 * once per binding.
 */
package com.lm.pinniuqi.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class XTMessageDetailsActivity_ViewBinding implements Unbinder {
  private XTMessageDetailsActivity target;

  private View ivTitleLeftView;

  public XTMessageDetailsActivity_ViewBinding(XTMessageDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XTMessageDetailsActivity_ViewBinding(final XTMessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    // DebouncingOnClickListener drops taps that arrive right after an accepted one, so rapid
    // repeat taps on the back button do not each reach toBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    XTMessageDetailsActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_title1 = null;
    target.tv_content = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
