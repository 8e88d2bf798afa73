/*
 * Looks up the home screen's views inside a root view, stores them in HomeFragment's fields, and
 * wires debounced clicks on nine views to fragment methods such as toJiFen, toSouSuo and toReXiao.
 * The constructor does all lookups and listener setup in one pass. unbind undoes both: it clears
 * the fragment's fields and detaches every stored listener. The constructor must run first, and
 * unbind works only once per instance.
 */
package com.lm.pinniuqi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.banner.ChangeBanner;
import com.lm.pinniuqi.util.scrollview.IdeaScrollView;
import com.lm.pinniuqi.util.scrollview.IdeaViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; unbind sets it to null, which marks the
   * bindings as cleared.
   */
  private HomeFragment target;

  /**
   * These nine fields hold the clickable views so unbind can remove their listeners later. Several
   * of them, such as the search bars and the message icon, are never stored on the fragment
   * itself.
   */
  private View jifenView;
  private View tuijianView;
  private View sousuo2View;
  private View sousuo1View;
  private View messageView;
  private View rexiaoView;
  private View baokuanView;
  private View pintuanView;
  private View duobaoView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent from source or has the
    // wrong type. The quoted description appears in that error message.
    target.recyclerView_hint = Utils.findRequiredViewAsType(source, R.id.recyclerView_hint, "field 'recyclerView_hint'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ChangeBanner.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", IdeaViewPager.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
    target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    // This description names both the field and the method, because this one view serves as a
    // stored field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_jifen, "field 'iv_jifen' and method 'toJiFen'");
    // castView checks that the view already found is an ImageView, so the lookup is done once and
    // used for both the field and the listener.
    target.iv_jifen = Utils.castView(view, R.id.iv_jifen, "field 'iv_jifen'", ImageView.class);
    jifenView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls toJiFen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toJiFen();
      }
    });
    // iv_tuijian and tv_rexiao, bound further down, both call toReXiao, so either view opens the
    // same screen.
    view = Utils.findRequiredView(source, R.id.iv_tuijian, "field 'iv_tuijian' and method 'toReXiao'");
    target.iv_tuijian = Utils.castView(view, R.id.iv_tuijian, "field 'iv_tuijian'", ImageView.class);
    tuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toReXiao();
      }
    });
    target.iv_red_bg = Utils.findRequiredViewAsType(source, R.id.iv_red_bg, "field 'iv_red_bg'", ImageView.class);
    target.recyclerView_white = Utils.findRequiredViewAsType(source, R.id.recyclerView_white, "field 'recyclerView_white'", RecyclerView.class);
    target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tv_message_size'", TextView.class);
    target.ll_duobao = Utils.findRequiredViewAsType(source, R.id.ll_duobao, "field 'll_duobao'", LinearLayout.class);
    // Only a listener is bound here, not a field. Both search bars (ll_sousuo2 and ll_sousuo1)
    // route to the same toSouSuo.
    view = Utils.findRequiredView(source, R.id.ll_sousuo2, "method 'toSouSuo'");
    sousuo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSouSuo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sousuo1, "method 'toSouSuo'");
    sousuo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSouSuo();
      }
    });
    // The message icon has no fragment field. Its unread count is shown separately through
    // tv_message_size.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'toMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rexiao, "method 'toReXiao'");
    rexiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toReXiao();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baokuan, "method 'toBaoKuan'");
    baokuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBaoKuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pintuan, "method 'toPinTuan'");
    pintuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPinTuan();
      }
    });
    // tv_duobao is the last click binding. ll_duobao, bound earlier as a field, is a separate view
    // that gets no listener here.
    view = Utils.findRequiredView(source, R.id.tv_duobao, "method 'toDuoBao'");
    duobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDuoBao();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws here, because the first call already set this.target to null on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views that belong to a layout it no
    // longer shows.
    target.recyclerView_hint = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.recyclerView_list = null;
    target.banner = null;
    target.viewPager = null;
    target.srlLayout = null;
    target.ideaScrollView = null;
    target.headerParent = null;
    target.one = null;
    target.iv_jifen = null;
    target.iv_tuijian = null;
    target.iv_red_bg = null;
    target.recyclerView_white = null;
    target.tv_message_size = null;
    target.ll_duobao = null;

    // Removing each listener releases the anonymous listener object. That object captures target,
    // so the view would otherwise keep the fragment reachable.
    jifenView.setOnClickListener(null);
    jifenView = null;
    tuijianView.setOnClickListener(null);
    tuijianView = null;
    sousuo2View.setOnClickListener(null);
    sousuo2View = null;
    sousuo1View.setOnClickListener(null);
    sousuo1View = null;
    messageView.setOnClickListener(null);
    messageView = null;
    rexiaoView.setOnClickListener(null);
    rexiaoView = null;
    baokuanView.setOnClickListener(null);
    baokuanView = null;
    pintuanView.setOnClickListener(null);
    pintuanView = null;
    // The view fields are cleared together with their listeners, so this instance keeps no view
    // references after unbind.
    duobaoView.setOnClickListener(null);
    duobaoView = null;
  }
}
