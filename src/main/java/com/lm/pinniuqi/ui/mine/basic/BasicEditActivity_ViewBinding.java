/*
 * Connects BasicEditActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's package-visible field, and attaches a debounced click listener that
 * calls the matching handler method. The six clickable views are also kept here so unbind can
 * detach their listeners later. unbind clears every field it set, and the target reference doubles
 * as the bound flag, so a second unbind throws.
 */
package com.lm.pinniuqi.ui.mine.basic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

import health.lm.com.component_base.widget.CircleImageView.CircleImageView;

public class BasicEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and refuses to run again.
   */
  private BasicEditActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the five fields below serve the
   * same purpose.
   */
  private View viewTitleLeft;

  private View viewName;

  private View viewJianjie;

  private View viewHead;

  private View viewSex;

  private View viewBirthday;

  public BasicEditActivity_ViewBinding(BasicEditActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BasicEditActivity_ViewBinding(final BasicEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_shengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tv_shengri'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    viewTitleLeft = view;
    // The debouncing listener drops further clicks until the current one has been posted, so a
    // fast double tap runs the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'toEditName'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jianjie, "method 'toEditJianJie'");
    viewJianjie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditJianJie();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'toHead'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'toSex'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'toBirthday'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBirthday();
      }
    });
  }

  @Override
  public void unbind() {
    BasicEditActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;
    target.tv_jianjie = null;
    target.tv_line = null;
    target.iv_head = null;
    target.tv_sex = null;
    target.tv_shengri = null;

    // Clearing the listeners releases the anonymous classes that hold the final target reference.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewJianjie.setOnClickListener(null);
    viewJianjie = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
  }
}
