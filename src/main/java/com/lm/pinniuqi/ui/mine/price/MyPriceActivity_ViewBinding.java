/*
 * Wires the MyPriceActivity screen to its layout. The constructor looks up each view by resource
 * id, stores it in a field of the activity, and attaches a debouncing click listener to views that
 * forward taps to an activity method such as toChongZhi, toTiXian, toSure or toWx. unbind reverses
 * this by nulling the activity's view fields and detaching every listener it set. The binder keeps
 * the activity and each clicked view in its own fields between the two calls, so construction
 * happens once after the layout is set and unbind at most once after that.
 */
package com.lm.pinniuqi.ui.mine.price;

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

public class MyPriceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyPriceActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can remove that
   * listener; views that only fill an activity field are not kept here.
   */
  private View llChongzhiView;

  private View llTixianView;

  private View llTixianquanView;

  private View tvRightView;

  private View tvSureView;

  private View llWxView;

  private View llZfbView;

  private View ivTitleLeftView;

  private View llBangdingView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public MyPriceActivity_ViewBinding(MyPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPriceActivity_ViewBinding(final MyPriceActivity target, View source) {
    this.target = target;

    // Reused for every view that gets a click listener: it is found once, cast into the activity
    // field when there is one, stored in the matching binder field, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found and cast in two steps because the same view serves both a field and a click method;
    // the description names both, so a lookup error points at each use.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "field 'll_chongzhi' and method 'toChongZhi'");
    target.ll_chongzhi = Utils.castView(view, R.id.ll_chongzhi, "field 'll_chongzhi'", LinearLayout.class);
    llChongzhiView = view;
    // DebouncingOnClickListener calls doClick rather than onClick and ignores further clicks until
    // the main thread has processed the one just handled, so a fast double tap does not call
    // toChongZhi twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChongZhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixian, "field 'll_tixian' and method 'toTiXian'");
    target.ll_tixian = Utils.castView(view, R.id.ll_tixian, "field 'll_tixian'", LinearLayout.class);
    llTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiXian();
      }
    });
    // Input and container views bound only to activity fields; they get no listener, so unbind
    // only needs to null them.
    target.et_tixian_price = Utils.findRequiredViewAsType(source, R.id.et_tixian_price, "field 'et_tixian_price'", EditText.class);
    target.et_chongzhi_price = Utils.findRequiredViewAsType(source, R.id.et_chongzhi_price, "field 'et_chongzhi_price'", EditText.class);
    target.ll_chongzhi_item = Utils.findRequiredViewAsType(source, R.id.ll_chongzhi_item, "field 'll_chongzhi_item'", LinearLayout.class);
    target.ll_tixian_item = Utils.findRequiredViewAsType(source, R.id.ll_tixian_item, "field 'll_tixian_item'", LinearLayout.class);
    target.ll_chongzhi_price = Utils.findRequiredViewAsType(source, R.id.ll_chongzhi_price, "field 'll_chongzhi_price'", LinearLayout.class);
    target.ll_tixian_price = Utils.findRequiredViewAsType(source, R.id.ll_tixian_price, "field 'll_tixian_price'", LinearLayout.class);
    target.tixian_bottom_line = Utils.findRequiredViewAsType(source, R.id.tixian_bottom_line, "field 'tixian_bottom_line'", TextView.class);
    target.chongzhi_bottom_line = Utils.findRequiredViewAsType(source, R.id.chongzhi_bottom_line, "field 'chongzhi_bottom_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tixianquan, "field 'll_tixianquan' and method 'toTiXianQuan'");
    target.ll_tixianquan = Utils.castView(view, R.id.ll_tixianquan, "field 'll_tixianquan'", LinearLayout.class);
    llTixianquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiXianQuan();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'toMingXi'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMingXi();
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'toSure'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSure();
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'toWx'");
    target.ll_wx = Utils.castView(view, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'll_zfb' and method 'toZFB'");
    target.ll_zfb = Utils.castView(view, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZFB();
      }
    });
    target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'iv_zfb'", ImageView.class);
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    // Bound only to toBack with no activity field, so this view is held solely in ivTitleLeftView
    // for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    // Same pattern as the back button: ll_bangding has no activity field and is looked up here
    // only to forward taps to toBang.
    view = Utils.findRequiredView(source, R.id.ll_bangding, "method 'toBang'");
    llBangdingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBang();
      }
    });
  }

  /**
   * Throws IllegalStateException if called a second time; otherwise nulls each activity view
   * field, then clears and forgets every click listener set in the constructor.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the method can still clear the activity's
    // fields after marking the binder as released.
    MyPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references; using any of these fields
    // after unbind throws a NullPointerException.
    target.tv_title = null;
    target.ll_chongzhi = null;
    target.ll_tixian = null;
    target.et_tixian_price = null;
    target.et_chongzhi_price = null;
    target.ll_chongzhi_item = null;
    target.ll_tixian_item = null;
    target.ll_chongzhi_price = null;
    target.ll_tixian_price = null;
    target.tixian_bottom_line = null;
    target.chongzhi_bottom_line = null;
    target.ll_tixianquan = null;
    target.recyclerView = null;
    target.tv_right = null;
    target.tv_price = null;
    target.tv_sure = null;
    target.tv_tip = null;
    target.ll_wx = null;
    target.ll_zfb = null;
    target.iv_zfb = null;
    target.iv_wx = null;
    target.tv_coupon_name = null;

    // Listeners are removed explicitly because each anonymous listener captures target, which
    // would otherwise stay reachable from the view.
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    llTixianView.setOnClickListener(null);
    llTixianView = null;
    llTixianquanView.setOnClickListener(null);
    llTixianquanView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    llBangdingView.setOnClickListener(null);
    llBangdingView = null;
  }
}
