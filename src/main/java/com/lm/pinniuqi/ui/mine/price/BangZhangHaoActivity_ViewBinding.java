/*
 * Connects BangZhangHaoActivity's layout to its fields. The constructor looks up every required
 * view by id in the source view, casts it and stores it on the target. For the five clickable
 * views it also keeps the raw View here and attaches a debouncing listener that forwards to the
 * target's toBack or onViewClicked. unbind() reverses this by nulling the target's fields and
 * detaching those listeners, so it must run only after the constructor has completed.
 */
package com.lm.pinniuqi.ui.mine.price;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;

/**
 * Binds BangZhangHaoActivity's views, the back click and the four onViewClicked targets. A
 * second unbind() throws.
 */
public class BangZhangHaoActivity_ViewBinding implements Unbinder {
  private BangZhangHaoActivity target;

  /**
   * The five click targets are held as plain Views only so that unbind() can detach their
   * listeners; the typed fields on the target are cleared separately.
   */
  private View ivTitleLeftView;

  private View ivUploadView;

  private View tvWxBindView;

  private View tvAliBindView;

  private View tvBangdingView;

  public BangZhangHaoActivity_ViewBinding(BangZhangHaoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BangZhangHaoActivity_ViewBinding(final BangZhangHaoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent or the view is not an ImageView; the
    // quoted text names the field in that message.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Found and cast in two steps because the same View is needed untyped for the listener and
    // typed for the field.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'toBack'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, which blunts rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    target.rbYhk = Utils.findRequiredViewAsType(source, R.id.rb_yhk, "field 'rbYhk'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadView = view;
    // All four onViewClicked targets share one method and pass the tapped view, so the activity
    // tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.llRoot01 = Utils.findRequiredViewAsType(source, R.id.ll_root01, "field 'llRoot01'", LinearLayout.class);
    target.llRoot02 = Utils.findRequiredViewAsType(source, R.id.ll_root02, "field 'llRoot02'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_bind, "field 'tvWxBind' and method 'onViewClicked'");
    target.tvWxBind = Utils.castView(view, R.id.tv_wx_bind, "field 'tvWxBind'", TextView.class);
    tvWxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali_bind, "field 'tvAliBind' and method 'onViewClicked'");
    target.tvAliBind = Utils.castView(view, R.id.tv_ali_bind, "field 'tvAliBind'", TextView.class);
    tvAliBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bangding, "field 'tvBangding' and method 'onViewClicked'");
    target.tvBangding = Utils.castView(view, R.id.tv_bangding, "field 'tvBangding'", TextView.class);
    tvBangdingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so the null check makes a
    // repeated call fail at once instead of touching the views again.
    BangZhangHaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.ivTitleLeft = null;
    target.rlTitle = null;
    target.rbWx = null;
    target.rbZfb = null;
    target.rbYhk = null;
    target.rg = null;
    target.tv_title = null;
    target.ivUpload = null;
    target.etBankName = null;
    target.etBankNum = null;
    target.etName = null;
    target.etBank = null;
    target.llWx = null;
    target.llAli = null;
    target.llRoot01 = null;
    target.llRoot02 = null;
    target.tvWxBind = null;
    target.tvAliBind = null;
    target.tvBangding = null;
    target.tvRight = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    tvWxBindView.setOnClickListener(null);
    tvWxBindView = null;
    tvAliBindView.setOnClickListener(null);
    tvAliBindView = null;
    tvBangdingView.setOnClickListener(null);
    tvBangdingView = null;
  }
}
