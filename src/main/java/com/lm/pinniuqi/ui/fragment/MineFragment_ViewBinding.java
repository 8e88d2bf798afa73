/*
 * Looks up the views of the fragment's layout by id and stores them in the fragment's fields. It
 * also attaches click listeners that forward taps to the fragment's handler methods. The
 * constructor must receive the inflated view that holds every one of these ids. unbind() undoes
 * both halves and can only succeed once per binding.
 */
package com.lm.pinniuqi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value afterwards is what marks the binding as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Each of the click fields keeps the view that got a listener, so unbind() can detach it later;
   * views bound only as fragment fields are cleared through the fragment instead.
   */
  private View jifenClick;

  private View yueClick;

  private View basicClick;

  private View messageClick;

  private View tuikuanClick;

  private View orderMoreClick;

  private View daizhifuClick;

  private View daishouhuoClick;

  private View daifahuoClick;

  private View daipingjiaClick;

  private View redClick;

  /**
   * Every lookup here is required, so a layout missing any of these ids fails in this constructor,
   * and the quoted description ends up in the error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_jibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tv_jibie'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tv_message_size'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_hongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'tv_hongbao'", TextView.class);
    // tv_jifen is both a field and a click source, so it is found once as a plain View and then
    // cast; the stored field and the listened view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen' and method 'toJiFenMX'");
    target.tv_jifen = Utils.castView(view, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    jifenClick = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a fast double tap calls toJiFenMX once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJiFenMX();
      }
    });
    target.tv_daizhifu_size = Utils.findRequiredViewAsType(source, R.id.tv_daizhifu_size, "field 'tv_daizhifu_size'", TextView.class);
    target.tv_daifahuo_size = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo_size, "field 'tv_daifahuo_size'", TextView.class);
    target.tv_daishouhuo_size = Utils.findRequiredViewAsType(source, R.id.tv_daishouhuo_size, "field 'tv_daishouhuo_size'", TextView.class);
    target.tv_daipinglun_size = Utils.findRequiredViewAsType(source, R.id.tv_daipinglun_size, "field 'tv_daipinglun_size'", TextView.class);
    target.tv_tuikuan_size = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_size, "field 'tv_tuikuan_size'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_cs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tv_cs'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.rl_fenxiao = Utils.findRequiredViewAsType(source, R.id.rl_fenxiao, "field 'rl_fenxiao'", RelativeLayout.class);
    // ll_yue has no matching fragment field; it is looked up only to receive the toPrice click.
    view = Utils.findRequiredView(source, R.id.ll_yue, "method 'toPrice'");
    yueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_basic, "method 'toBasic'");
    basicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBasic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'toMessage'");
    messageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuikuan, "method 'toTuiKuan'");
    tuikuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTuiKuan();
      }
    });
    // Five different views share toOrderMore, and each passes the clicked view p0, which is the
    // only thing that tells the sources apart inside that method.
    view = Utils.findRequiredView(source, R.id.tv_order_more, "method 'toOrderMore'");
    orderMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrderMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daizhifu, "method 'toOrderMore'");
    daizhifuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrderMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daishouhuo, "method 'toOrderMore'");
    daishouhuoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrderMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daifahuo, "method 'toOrderMore'");
    daifahuoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrderMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daipingjia, "method 'toOrderMore'");
    daipingjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrderMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red, "method 'toRed'");
    redClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRed();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding views after they are torn down;
    // any use of them after unbind() sees null.
    target.viewPager = null;
    target.iv_dot = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_jibie = null;
    target.tv_phone = null;
    target.tv_message_size = null;
    target.tv_yue = null;
    target.tv_hongbao = null;
    target.tv_jifen = null;
    target.tv_daizhifu_size = null;
    target.tv_daifahuo_size = null;
    target.tv_daishouhuo_size = null;
    target.tv_daipinglun_size = null;
    target.tv_tuikuan_size = null;
    target.recyclerView = null;
    target.tv_cs = null;
    target.tv_vip = null;
    target.rl_fenxiao = null;

    // Listeners are removed before their views are forgotten, because each anonymous listener
    // captures target and would otherwise still call into the fragment.
    jifenClick.setOnClickListener(null);
    jifenClick = null;
    yueClick.setOnClickListener(null);
    yueClick = null;
    basicClick.setOnClickListener(null);
    basicClick = null;
    messageClick.setOnClickListener(null);
    messageClick = null;
    tuikuanClick.setOnClickListener(null);
    tuikuanClick = null;
    orderMoreClick.setOnClickListener(null);
    orderMoreClick = null;
    daizhifuClick.setOnClickListener(null);
    daizhifuClick = null;
    daishouhuoClick.setOnClickListener(null);
    daishouhuoClick = null;
    daifahuoClick.setOnClickListener(null);
    daifahuoClick = null;
    daipingjiaClick.setOnClickListener(null);
    daipingjiaClick = null;
    redClick.setOnClickListener(null);
    redClick = null;
  }
}
