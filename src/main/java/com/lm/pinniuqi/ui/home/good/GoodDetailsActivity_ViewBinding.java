/*
 * Looks up the views of a goods-detail screen by resource id inside a root view, stores them in
 * fields of a GoodDetailsActivity, and wires debounced click listeners that forward taps to that
 * activity's handler methods. The constructor does all lookups and listener setup in one pass, so
 * the layout must already be inflated into the root before it runs. Views that carry a listener
 * are also kept in this object's own fields, because unbind later uses them to detach the
 * listeners. The constructor runs once and unbind runs once; after that this object holds no
 * references.
 */
package com.lm.pinniuqi.ui.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jues.videobanner.Banner;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.util.scrollview.IdeaScrollView;

/**
 * Holds the bound activity plus every clickable view it wired, so that unbind can undo both the
 * field assignments and the listeners.
 */
public class GoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  private GoodDetailsActivity target;

  /**
   * Each of these fields keeps a view that received a click listener in the constructor, and
   * unbind clears and nulls every one of them.
   */
  private View view7f0a06eb;

  private View view7f0a06ec;

  private View view7f0a06ed;

  private View view7f0a0160;

  private View view7f0a0161;

  private View view7f0a0185;

  private View view7f0a0186;

  private View view7f0a0598;

  private View view7f0a04b9;

  private View view7f0a04bd;

  private View view7f0a06d2;

  private View view7f0a065b;

  private View view7f0a0662;

  private View view7f0a065a;

  private View view7f0a0649;

  /**
   * Binds against the window's decor view, so it only finds the ids once the activity's content
   * view has been set; calling it earlier makes the first required lookup throw.
   */
  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works in layout order and stops at the first problem: a required id that is missing from
   * source, or a view of the wrong class, throws from the Utils lookup and leaves the rest
   * unbound.
   */
  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    // Reused scratch reference for views that need both a field assignment and a click listener,
    // and so need a separate find step before the cast.
    View view;
    // findRequiredViewAsType combines the lookup and the type check; the quoted description only
    // appears in the exception message if either step fails.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
    // layer is bound as a plain View, so no cast is involved and any view class under that id is
    // accepted.
    target.layer = Utils.findRequiredView(source, R.id.layer, "field 'layer'");
    target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
    // The description names both the field and the handler method, so a failure message shows both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_tab01, "field 'tvTab01' and method 'onViewClicked'");
    target.tvTab01 = Utils.castView(view, R.id.tv_tab01, "field 'tvTab01'", TextView.class);
    view7f0a06eb = view;
    // The debouncing listener drops a tap that lands right after one it has just handled, so
    // double-taps do not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs call the same onViewClicked and pass the tapped view, so the activity has
        // to tell the tabs apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab02, "field 'tvTab02' and method 'onViewClicked'");
    target.tvTab02 = Utils.castView(view, R.id.tv_tab02, "field 'tvTab02'", TextView.class);
    view7f0a06ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab03, "field 'tvTab03' and method 'onViewClicked'");
    target.tvTab03 = Utils.castView(view, R.id.tv_tab03, "field 'tvTab03'", TextView.class);
    view7f0a06ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // Both back icons, ivBack and ivBackBlack, are wired to toBack, so whichever one is visible
    // behaves the same.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'toBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_black, "field 'ivBackBlack' and method 'toBack'");
    target.ivBackBlack = Utils.castView(view, R.id.iv_back_black, "field 'ivBackBlack'", ImageView.class);
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    target.tvLine01 = Utils.findRequiredViewAsType(source, R.id.tv_line01, "field 'tvLine01'", TextView.class);
    target.tvLine02 = Utils.findRequiredViewAsType(source, R.id.tv_line02, "field 'tvLine02'", TextView.class);
    target.tvLine03 = Utils.findRequiredViewAsType(source, R.id.tv_line03, "field 'tvLine03'", TextView.class);
    target.recyclerView_pingjia = Utils.findRequiredViewAsType(source, R.id.recyclerView_pingjia, "field 'recyclerView_pingjia'", RecyclerView.class);
    // The two share icons mirror the back-icon pair: ivShare and ivShareBlack both route to
    // toShare.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'toShare'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f0a0185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_black, "field 'ivShareBlack' and method 'toShare'");
    target.ivShareBlack = Utils.castView(view, R.id.iv_share_black, "field 'ivShareBlack'", ImageView.class);
    view7f0a0186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare();
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.ll_duobao = Utils.findRequiredViewAsType(source, R.id.ll_duobao, "field 'll_duobao'", LinearLayout.class);
    target.tv_jindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tv_jindu'", TextView.class);
    target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progressDownload, "field 'progressDownload'", ProgressBar.class);
    target.tv_pintuan_size = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_size, "field 'tv_pintuan_size'", TextView.class);
    target.tv_pintuan_content = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_content, "field 'tv_pintuan_content'", TextView.class);
    target.ll_pintuan = Utils.findRequiredViewAsType(source, R.id.ll_pintuan, "field 'll_pintuan'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_yuexiao = Utils.findRequiredViewAsType(source, R.id.tv_yuexiao, "field 'tv_yuexiao'", TextView.class);
    target.bnDetail = Utils.findRequiredViewAsType(source, R.id.bn_detail, "field 'bnDetail'", Banner.class);
    target.tv_baozhang = Utils.findRequiredViewAsType(source, R.id.tv_baozhang, "field 'tv_baozhang'", TextView.class);
    target.tv_canshu = Utils.findRequiredViewAsType(source, R.id.tv_canshu, "field 'tv_canshu'", TextView.class);
    target.tv_type_content = Utils.findRequiredViewAsType(source, R.id.tv_type_content, "field 'tv_type_content'", TextView.class);
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    // Tapping ll_fuwu calls toFuWu and nothing else.
    view = Utils.findRequiredView(source, R.id.ll_fuwu, "field 'll_fuwu' and method 'toFuWu'");
    target.ll_fuwu = Utils.castView(view, R.id.ll_fuwu, "field 'll_fuwu'", LinearLayout.class);
    view7f0a04b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFuWu();
      }
    });
    // ll_guige triggers toBuy, the same handler used by tv_buy1 and tv_buy below, so three views
    // share one entry point.
    view = Utils.findRequiredView(source, R.id.ll_guige, "field 'll_guige' and method 'toBuy'");
    target.ll_guige = Utils.castView(view, R.id.ll_guige, "field 'll_guige'", LinearLayout.class);
    view7f0a04bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuy();
      }
    });
    target.recyclerView_type = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerView_type'", RecyclerView.class);
    // tv_shop is stored as a field and its taps go to toCar.
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'toCar'");
    target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    view7f0a06d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy1, "field 'tv_buy1' and method 'toBuy'");
    target.tv_buy1 = Utils.castView(view, R.id.tv_buy1, "field 'tv_buy1'", TextView.class);
    view7f0a065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuy();
      }
    });
    // ll_btn_1 is bound for reading only and gets no click listener.
    target.ll_btn_1 = Utils.findRequiredViewAsType(source, R.id.ll_btn_1, "field 'll_btn_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'toCollection'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    view7f0a0662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCollection();
      }
    });
    target.ll_baozhang = Utils.findRequiredViewAsType(source, R.id.ll_baozhang, "field 'll_baozhang'", LinearLayout.class);
    // rl_comment is bound for its click only and is never assigned to the activity, so
    // view7f0a0598 is the one reference through which its listener can be removed.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'toComment'");
    view7f0a0598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComment();
      }
    });
    // tv_buy is bound for its click only, and it reaches the same toBuy handler as ll_guige and
    // tv_buy1.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'toBuy'");
    view7f0a065a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuy();
      }
    });
    // tv_add_car is bound for its click only, and it is the sole view that calls toAddCar.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'toAddCar'");
    view7f0a0649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddCar();
      }
    });
  }

  /**
   * Undoes the constructor. A second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    GoodDetailsActivity target = this.target;
    // The state check comes before any clearing, so a repeated call changes nothing before it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, which makes any later call fail the check above.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so the activity no longer refers
    // to the views after unbinding.
    target.one = null;
    target.two = null;
    target.three = null;
    target.ideaScrollView = null;
    target.layer = null;
    target.headerParent = null;
    target.tvTab01 = null;
    target.tvTab02 = null;
    target.tvTab03 = null;
    target.llTab = null;
    target.ivBack = null;
    target.ivBackBlack = null;
    target.tvLine01 = null;
    target.tvLine02 = null;
    target.tvLine03 = null;
    target.recyclerView_pingjia = null;
    target.ivShare = null;
    target.ivShareBlack = null;
    target.ll_content = null;
    target.tv_line = null;
    target.ll_duobao = null;
    target.tv_jindu = null;
    target.progressDownload = null;
    target.tv_pintuan_size = null;
    target.tv_pintuan_content = null;
    target.ll_pintuan = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_yuexiao = null;
    target.bnDetail = null;
    target.tv_baozhang = null;
    target.tv_canshu = null;
    target.tv_type_content = null;
    target.tv_pingjia = null;
    target.ll_fuwu = null;
    target.ll_guige = null;
    target.recyclerView_type = null;
    target.tv_shop = null;
    target.tv_buy1 = null;
    target.ll_btn_1 = null;
    target.tv_collection = null;
    target.ll_baozhang = null;

    // Each listener is an anonymous class that captures target, so removing it from the view stops
    // the view from keeping the activity reachable. The view reference is then dropped as well.
    view7f0a06eb.setOnClickListener(null);
    view7f0a06eb = null;
    view7f0a06ec.setOnClickListener(null);
    view7f0a06ec = null;
    view7f0a06ed.setOnClickListener(null);
    view7f0a06ed = null;
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
    view7f0a0185.setOnClickListener(null);
    view7f0a0185 = null;
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
    view7f0a04b9.setOnClickListener(null);
    view7f0a04b9 = null;
    view7f0a04bd.setOnClickListener(null);
    view7f0a04bd = null;
    view7f0a06d2.setOnClickListener(null);
    view7f0a06d2 = null;
    view7f0a065b.setOnClickListener(null);
    view7f0a065b = null;
    view7f0a0662.setOnClickListener(null);
    view7f0a0662 = null;
    view7f0a0598.setOnClickListener(null);
    view7f0a0598 = null;
    view7f0a065a.setOnClickListener(null);
    view7f0a065a = null;
    view7f0a0649.setOnClickListener(null);
    view7f0a0649 = null;
  }
}
