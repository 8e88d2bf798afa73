/*
 * Binds TuiKuan2Activity's annotated fields to views found in a given root and wires its click
 * handlers, then undoes both on unbind. The one-argument constructor uses the window's decor view
 * as the root. Each lookup is required, so a missing id or a wrong view type stops binding. unbind
 * may run only once; a second call throws.
 */
package com.lm.pinniuqi.ui.mine.order.tuikuan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class TuiKuan2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private TuiKuan2Activity target;

  /**
   * Kept, like the two fields below, so unbind can remove the listener it set.
   */
  private View ivTitleLeftView;

  private View llYuanyinView;

  private View llHuanhuoView;

  public TuiKuan2Activity_ViewBinding(TuiKuan2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuan2Activity_ViewBinding(final TuiKuan2Activity target, View source) {
    this.target = target;

    View view;
    // Each failure message names the field, and for clickable views the method too, so a layout
    // mismatch points to the member.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRvPublish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'mRvPublish'", RecyclerView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // Clickable views are first found as plain views so the listener can be set on them, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'toBack'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap calls toBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuanyin, "field 'llYuanyin' and method 'toYuanYin'");
    target.llYuanyin = Utils.castView(view, R.id.ll_yuanyin, "field 'llYuanyin'", LinearLayout.class);
    llYuanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYuanYin();
      }
    });
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
    target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
    target.tvYuanyin2 = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin2, "field 'tvYuanyin2'", TextView.class);
    // llHuanhuo also calls toYuanYin, so both reason rows start the same request.
    view = Utils.findRequiredView(source, R.id.ll_huanhuo, "field 'llHuanhuo' and method 'toYuanYin'");
    target.llHuanhuo = Utils.castView(view, R.id.ll_huanhuo, "field 'llHuanhuo'", LinearLayout.class);
    llHuanhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYuanYin();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiKuan2Activity target = this.target;
    // Guards against a second unbind, since the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tv_title = null;
    target.mRvPublish = null;
    target.et_price = null;
    target.ivTitleLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.ivImg = null;
    target.tvGoodsTitle = null;
    target.tvSku = null;
    target.tvNum = null;
    target.tvYuanyin = null;
    target.llYuanyin = null;
    target.tvMaxPrice = null;
    target.llTuikuan = null;
    target.tvYuanyin2 = null;
    target.llHuanhuo = null;
    target.etContent = null;
    target.tvTijiao = null;
    target.tvLine = null;

    // Listeners are removed as well, since each anonymous listener holds the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    llYuanyinView.setOnClickListener(null);
    llYuanyinView = null;
    llHuanhuoView.setOnClickListener(null);
    llHuanhuoView = null;
  }
}
