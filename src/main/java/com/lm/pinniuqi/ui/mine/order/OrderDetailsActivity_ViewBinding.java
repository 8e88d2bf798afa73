/*
 * Connects OrderDetailsActivity's annotated fields and click methods to its layout. The
 * constructor looks up each view by id and assigns it to the target's field, failing with the
 * field description if a view is missing or has another type. It also attaches click listeners
 * that call toRight, toLeft and toBack. unbind undoes this by nulling every view field and
 * detaching the three listeners, and it may run only once per binding.
 */
package com.lm.pinniuqi.ui.mine.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the target's fields; unbind sets it to null, which marks the binding
   * as cleared.
   */
  private OrderDetailsActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners, each of which holds
   * the target.
   */
  private View tvBtnRedView;

  private View tvLeft1View;

  private View ivTitleLeftView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for the three views that need a listener; each is found untyped first, then cast when
    // it also fills a field.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_state_content = Utils.findRequiredViewAsType(source, R.id.tv_state_content, "field 'tv_state_content'", TextView.class);
    target.tv_good_money = Utils.findRequiredViewAsType(source, R.id.tv_good_money, "field 'tv_good_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
    target.ll_yunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'll_yunfei'", LinearLayout.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.ll_kuaidi_no = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_no, "field 'll_kuaidi_no'", LinearLayout.class);
    target.tv_kuaidi_no = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_no, "field 'tv_kuaidi_no'", TextView.class);
    target.tv_xiadan_time = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_time, "field 'tv_xiadan_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.ll_bootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'll_bootom'", LinearLayout.class);
    // The description names both the field and the method, so an error about a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.tv_btn_red, "field 'tv_btn_red' and method 'toRight'");
    target.tv_btn_red = Utils.castView(view, R.id.tv_btn_red, "field 'tv_btn_red'", TextView.class);
    tvBtnRedView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, so quick double taps do not call toRight twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left1, "field 'tv_left1' and method 'toLeft'");
    target.tv_left1 = Utils.castView(view, R.id.tv_left1, "field 'tv_left1'", TextView.class);
    tvLeft1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLeft();
      }
    });
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_shifukuan = Utils.findRequiredViewAsType(source, R.id.tv_shifukuan, "field 'tv_shifukuan'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", CardView.class);
    target.ll_kuaidi_company = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_company, "field 'll_kuaidi_company'", LinearLayout.class);
    target.tv_kuaidi_company = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_company, "field 'tv_kuaidi_company'", TextView.class);
    // Only a listener is bound here; the activity has no field for this view, so the description
    // names just the method.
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
    OrderDetailsActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_state = null;
    target.tv_state_content = null;
    target.tv_good_money = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_yunfei = null;
    target.ll_yunfei = null;
    target.tv_sn = null;
    target.ll_kuaidi_no = null;
    target.tv_kuaidi_no = null;
    target.tv_xiadan_time = null;
    target.tv_pay_time = null;
    target.ll_bootom = null;
    target.tv_btn_red = null;
    target.tv_left1 = null;
    target.tv_line = null;
    target.tv_shifukuan = null;
    target.tv_pay_type = null;
    target.ll_pay_time = null;
    target.ll_pay = null;
    target.ll_address = null;
    target.ll_kuaidi_company = null;
    target.tv_kuaidi_company = null;

    // Removing each listener drops its captured reference to the activity.
    tvBtnRedView.setOnClickListener(null);
    tvBtnRedView = null;
    tvLeft1View.setOnClickListener(null);
    tvLeft1View = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
