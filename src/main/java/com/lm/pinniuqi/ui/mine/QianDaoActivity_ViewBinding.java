/*
 * Binds QianDaoActivity's seven view fields under a root view and routes two clicks: the check-in
 * text to toQianDao and the back icon to toBack. The one-argument constructor uses the window's
 * decor view as the root. unbind may run only once; it nulls every field and removes both click
 * listeners.
 */
package com.lm.pinniuqi.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class QianDaoActivity_ViewBinding implements Unbinder {
  private QianDaoActivity target;

  private View tvQianDaoView;

  private View titleLeftView;

  @UiThread
  public QianDaoActivity_ViewBinding(QianDaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianDaoActivity_ViewBinding(final QianDaoActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    View view;
    // tv_qiandao is both a field and a click target, so one lookup serves both. castView types the
    // found view for the field, and the raw view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tv_qiandao' and method 'toQianDao'");
    target.tv_qiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    tvQianDaoView = view;
    // Debouncing drops a tap that comes too soon after another, which limits repeat toQianDao
    // calls from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQianDao();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  public void unbind() {
    QianDaoActivity target = this.target;
    // target is cleared just after this check, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_jifen = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv_qiandao = null;

    tvQianDaoView.setOnClickListener(null);
    tvQianDaoView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
