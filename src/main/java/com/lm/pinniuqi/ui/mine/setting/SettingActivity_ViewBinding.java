/*
 * ButterKnife binding for SettingActivity. It assigns the title and version TextViews and hooks
 * eight clickable views to their handler methods through debouncing listeners. It keeps each
 * clickable view so that `unbind` can detach its listener. It is built once the activity's layout
 * is in place, and `unbind` may run only once.
 */
package com.lm.pinniuqi.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which uses it as the already-unbound marker.
   */
  private SettingActivity target;

  /**
   * The click views are kept only so `unbind` can remove their listeners.
   */
  private View ivTitleLeft;

  private View llZhuxiao;

  private View llZhanghao;

  private View llUpdataPassword;

  private View llYonghu;

  private View llYinsi;

  private View llAbout;

  private View tvQuit;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeft = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "method 'toZhuXiao'");
    llZhuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZhuXiao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanghao, "method 'toManager'");
    llZhanghao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updata_password, "method 'toPassword'");
    llUpdataPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yonghu, "method 'toYongHu'");
    llYonghu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYongHu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'toYinSi'");
    llYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYinSi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'toAbout'");
    llAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'toQuit'");
    tvQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQuit();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second `unbind` call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected after unbinding.
    target.tv_title = null;
    target.tv_version = null;

    // Listeners are removed so the views no longer call back into the activity.
    ivTitleLeft.setOnClickListener(null);
    ivTitleLeft = null;
    llZhuxiao.setOnClickListener(null);
    llZhuxiao = null;
    llZhanghao.setOnClickListener(null);
    llZhanghao = null;
    llUpdataPassword.setOnClickListener(null);
    llUpdataPassword = null;
    llYonghu.setOnClickListener(null);
    llYonghu = null;
    llYinsi.setOnClickListener(null);
    llYinsi = null;
    llAbout.setOnClickListener(null);
    llAbout = null;
    tvQuit.setOnClickListener(null);
    tvQuit = null;
  }
}
