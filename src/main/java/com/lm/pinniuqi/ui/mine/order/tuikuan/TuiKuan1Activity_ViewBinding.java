/*
 * Connects TuiKuan1Activity to its layout by finding each annotated view by id in the source view
 * and storing it in the matching field. A missing id, or a view of the wrong type, makes the
 * lookup fail with an error naming the quoted field. The back icon is both a field and a click
 * target. unbind reverses every assignment and may run only once.
 */
package com.lm.pinniuqi.ui.mine.order.tuikuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class TuiKuan1Activity_ViewBinding implements Unbinder {
  private TuiKuan1Activity target;

  /**
   * Holds the back icon so unbind can remove its listener.
   */
  private View view7f0a0189;

  public TuiKuan1Activity_ViewBinding(TuiKuan1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuan1Activity_ViewBinding(final TuiKuan1Activity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is looked up once and cast separately because the same view feeds both the
    // ivTitleLeft field and the toBack click.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'toBack'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view7f0a0189 = view;
    // Debouncing drops taps that arrive too soon after the last handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBack();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiKuan1Activity target = this.target;
    // target is cleared before the fields are, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ivTitleLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.rvList = null;
    target.ivImg = null;
    target.tvSku = null;
    target.tvNum = null;
    target.tvGoodsName = null;

    view7f0a0189.setOnClickListener(null);
    view7f0a0189 = null;
  }
}
