/*
 * Connects FaBuPingJiaActivity's annotated views and click handlers. The constructor finds each
 * view under the source view, assigns it to the activity's field, and attaches debounced click
 * listeners that call toTiJiao and toBack. unbind undoes this once by nulling the fields and
 * detaching both listeners.
 */
package com.lm.pinniuqi.ui.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FaBuPingJiaActivity_ViewBinding implements Unbinder {
  private FaBuPingJiaActivity target;

  private View tvTijiaoView;

  private View ivTitleLeftView;

  public FaBuPingJiaActivity_ViewBinding(FaBuPingJiaActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FaBuPingJiaActivity_ViewBinding(final FaBuPingJiaActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRvPublish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'mRvPublish'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", MaterialRatingBar.class);
    // The submit view is looked up once as a plain View so it can serve as both the field and the
    // click target; the description names both uses for the error a missing id raises.
    View view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tv_tijiao' and method 'toTiJiao'");
    target.tv_tijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    // Kept so unbind can remove the listener after the target reference is cleared.
    tvTijiaoView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has settled,
    // so a fast double tap calls toTiJiao once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTiJiao();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    FaBuPingJiaActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRvPublish = null;
    target.et_content = null;
    target.ratingbar1 = null;
    target.tv_tijiao = null;
    target.progressBar = null;

    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
