/*
 * Connects SubOrderActivity's annotated fields to views in its layout and routes clicks on the
 * bound views to its handler methods. The constructor looks up each view by id, fails when a
 * required one is missing, keeps every clickable view in a field and gives it a
 * DebouncingOnClickListener. unbind nulls the activity's view fields, clears those listeners, and
 * can succeed only once per binding.
 */
package com.lm.pinniuqi.ui.home.good;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class SubOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SubOrderActivity target;

  /**
   * This and the other view fields hold the views that got click listeners, so unbind can remove
   * those listeners later.
   */
  private View view7f0a04b4;

  private View view7f0a04eb;

  private View view7f0a0189;

  private View view7f0a04e6;

  private View view7f0a04f2;

  private View view7f0a04f0;

  private View view7f0a04a4;

  private View view7f0a06b3;

  public SubOrderActivity_ViewBinding(SubOrderActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout; the window must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  public SubOrderActivity_ViewBinding(final SubOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_address_hint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tv_address_hint'", TextView.class);
    target.ll_address_content = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'll_address_content'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_youhuiquan_name = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_name, "field 'tv_youhuiquan_name'", TextView.class);
    target.tv_youhui_price = Utils.findRequiredViewAsType(source, R.id.tv_youhui_price, "field 'tv_youhui_price'", TextView.class);
    target.tv_daizhifu = Utils.findRequiredViewAsType(source, R.id.tv_daizhifu, "field 'tv_daizhifu'", TextView.class);
    target.tv_xiaoji = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji, "field 'tv_xiaoji'", TextView.class);
    target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_yue_chuangshi = Utils.findRequiredViewAsType(source, R.id.tv_yue_chuangshi, "field 'tv_yue_chuangshi'", TextView.class);
    target.tv_chuanshi_title = Utils.findRequiredViewAsType(source, R.id.tv_chuanshi_title, "field 'tv_chuanshi_title'", TextView.class);
    // ll_chuangshi is both a field and a click target, so it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_chuangshi, "field 'll_chuangshi' and method 'toWX'");
    target.ll_chuangshi = Utils.castView(view, R.id.ll_chuangshi, "field 'll_chuangshi'", LinearLayout.class);
    view7f0a04b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because toWX switches on its id to tell the payment rows
        // apart.
        target.toWX(p0);
      }
    });
    target.ll_yunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'll_yunfei'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yhq, "field 'll_yhq' and method 'toYHQ'");
    target.ll_yhq = Utils.castView(view, R.id.ll_yhq, "field 'll_yhq'", LinearLayout.class);
    view7f0a04eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYHQ();
      }
    });
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.ll_jifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
    target.ll_other_pay = Utils.findRequiredViewAsType(source, R.id.ll_other_pay, "field 'll_other_pay'", LinearLayout.class);
    target.ll_youhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'll_youhui'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'iv_zfb'", ImageView.class);
    target.iv_yue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'iv_yue'", ImageView.class);
    target.iv_chuangshi = Utils.findRequiredViewAsType(source, R.id.iv_chuangshi, "field 'iv_chuangshi'", ImageView.class);
    // iv_title_left has only a click handler and no field, so findRequiredView is used without a
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view7f0a0189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    // ll_wx, ll_zfb and ll_yue all call toWX, as ll_chuangshi does above, each passing its own
    // view.
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'toWX'");
    view7f0a04e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWX(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'toWX'");
    view7f0a04f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWX(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yue, "method 'toWX'");
    view7f0a04f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWX(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'toAddress'");
    view7f0a04a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'toPay'");
    view7f0a06b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
  }

  @Override
  public void unbind() {
    SubOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_address_hint = null;
    target.ll_address_content = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_youhuiquan_name = null;
    target.tv_youhui_price = null;
    target.tv_daizhifu = null;
    target.tv_xiaoji = null;
    target.tv_yunfei = null;
    target.tv_yue = null;
    target.tv_yue_chuangshi = null;
    target.tv_chuanshi_title = null;
    target.ll_chuangshi = null;
    target.ll_yunfei = null;
    target.ll_yhq = null;
    target.tv_jifen = null;
    target.ll_jifen = null;
    target.ll_other_pay = null;
    target.ll_youhui = null;
    target.et_content = null;
    target.iv_wx = null;
    target.iv_zfb = null;
    target.iv_yue = null;
    target.iv_chuangshi = null;

    // Listeners are cleared because each captured target, so without this the views would keep
    // reaching the activity through their handlers.
    view7f0a04b4.setOnClickListener(null);
    view7f0a04b4 = null;
    view7f0a04eb.setOnClickListener(null);
    view7f0a04eb = null;
    view7f0a0189.setOnClickListener(null);
    view7f0a0189 = null;
    view7f0a04e6.setOnClickListener(null);
    view7f0a04e6 = null;
    view7f0a04f2.setOnClickListener(null);
    view7f0a04f2 = null;
    view7f0a04f0.setOnClickListener(null);
    view7f0a04f0 = null;
    view7f0a04a4.setOnClickListener(null);
    view7f0a04a4 = null;
    view7f0a06b3.setOnClickListener(null);
    view7f0a06b3 = null;
  }
}
