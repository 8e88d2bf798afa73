/*
 * Connects CarFragment's view fields and two click handlers to the views inside a given source
 * view. The constructor runs once per bound view tree, and unbind() undoes it. The constructor
 * looks up each required id, casts the view and stores it in the fragment's field. For tv_guanli
 * and tv_jiesuan it also installs a debouncing click listener that forwards taps to toGuanLi() and
 * toJieSuan(). It keeps its own references to those two clickable views so unbind() can remove
 * their listeners after the fragment's fields have been nulled.
 */
package com.lm.pinniuqi.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  private View tvGuanliView;

  private View tvJiesuanView;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string goes
    // into the error message. The same view is then used both as the field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_guanli, "field 'tv_guanli' and method 'toGuanLi'");
    target.tv_guanli = Utils.castView(view, R.id.tv_guanli, "field 'tv_guanli'", TextView.class);
    tvGuanliView = view;
    // The debouncing listener keeps rapid repeated taps from each calling toGuanLi().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGuanLi();
      }
    });
    target.recyclerView_xihuan = Utils.findRequiredViewAsType(source, R.id.recyclerView_xihuan, "field 'recyclerView_xihuan'", RecyclerView.class);
    target.recyclerView_car = Utils.findRequiredViewAsType(source, R.id.recyclerView_car, "field 'recyclerView_car'", RecyclerView.class);
    target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tv_jiesuan' and method 'toJieSuan'");
    target.tv_jiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tv_jiesuan'", TextView.class);
    tvJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJieSuan();
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFragment target = this.target;
    // A second unbind() fails fast, because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_guanli = null;
    target.recyclerView_xihuan = null;
    target.recyclerView_car = null;
    target.tv_heji = null;
    target.tv_jiesuan = null;
    target.checkbox = null;

    // The listeners are detached through the saved View references rather than the fragment
    // fields, which were just set to null above.
    tvGuanliView.setOnClickListener(null);
    tvGuanliView = null;
    tvJiesuanView.setOnClickListener(null);
    tvJiesuanView = null;
  }
}
