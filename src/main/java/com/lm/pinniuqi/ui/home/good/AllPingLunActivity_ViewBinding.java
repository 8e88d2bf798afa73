/*
 * Connects AllPingLunActivity to its views: finds the title, list and refresh layout by id, stores
 * them in the activity's fields and wires the back button to toBack. unbind reverses this and may
 * run only once per binding.
 */
package com.lm.pinniuqi.ui.home.good;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllPingLunActivity_ViewBinding implements Unbinder {
  private AllPingLunActivity target;

  private View ivTitleLeftView;

  public AllPingLunActivity_ViewBinding(AllPingLunActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllPingLunActivity_ViewBinding(final AllPingLunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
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
    AllPingLunActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRvList = null;
    // The activity's delayed refresh callback checks srlLayout for null, so clearing it here stops
    // that callback from touching the layout.
    target.srlLayout = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
