/*
 * Runs the password-change screen with a two-step verification flow. Tapping send, with a phone
 * number entered, asks the presenter for an image captcha. `getTuCodeSuccess` either refreshes the
 * image in the open popup or opens a new one. Confirming the captcha requests the SMS code, and
 * `getCodeSuccess` starts a 60-second countdown on the send button. Submitting checks the three
 * fields and calls `updataPassword`. `upDataSuccess` then clears the session, opens login and
 * returns 101 to SettingActivity.
 */
package com.lm.pinniuqi.ui.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TuCodeBean;
import com.lm.pinniuqi.ui.mine.presenter.UpDataPasswordPresenter;
import com.lm.pinniuqi.util.TimeCount;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;

public class UpdataPasswordActivity extends XActivity<UpDataPasswordPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.tv_send)
    TextView tv_send;
    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_password;
    }

    @Override
    public UpDataPasswordPresenter newP() {
        return new UpDataPasswordPresenter();
    }
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("修改密码");
    }
    @OnClick(R.id.tv_sure)
    public void toSure(){
        // Inputs are trimmed, so whitespace-only counts as empty; fields are checked in the order
        // phone, code, password, with one toast for the first empty one.
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.getInstance()._short(this,"请输入手机号");
        }else if(TextUtils.isEmpty(code)){
            ToastUtil.getInstance()._short(this,"请输入验证码");
        }else if(TextUtils.isEmpty(password)){
            ToastUtil.getInstance()._short(this,"请输入密码");
        }else{
            getP().updataPassword(phone,code,password);
        }
    }
    /**
     * Result 101 is the code `SettingActivity.onActivityResult` watches to close itself with 99 as
     * well.
     */
    public void upDataSuccess(){
        ToastUtil.getInstance()._short(this,"修改成功");
        SPUtils.getInstance("base").put("uid","");
        SPUtils.getInstance("base").put("access_token","");
        App.getModel().setAccess_token("");
        App.getModel().setUid("");
        ARouter.getInstance().build("/entrance/LoginActivity").withString("type","login").navigation();
        setResult(101);
        finish();
    }
    @OnClick(R.id.tv_send)
    public void toGetYZM() {
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtil.getInstance()._short(this, "请输入手机号");
        } else {
            // Only the image captcha is requested here; the SMS code request waits until the
            // popup's captcha is confirmed.
            getP().getTuCode(et_phone.getText().toString().trim());
        }
    }

    public void getTuCodeSuccess(TuCodeBean tuCodeBean) {
        // Refresh the image in the open popup, otherwise open a new one
        if (mPopWindow1 != null && mPopWindow1.isShowing()) {
            // With disk and memory caches skipped, Glide downloads the image again each time, even
            // if the URL string repeats.
            RequestOptions requestOptions1 = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            if (iv_img != null) {
                Glide.with(this)
                        .load(tuCodeBean.getUrl())
                        .apply(requestOptions1)
                        .into(iv_img);
            }
        }  else {
            tuDialog(tuCodeBean.getUrl());
        }
    }

    /**
     * Image view of the most recently inflated popup, set in `handleView`.
     */
    ImageView iv_img;

    public void tuDialog(String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_tu_code, null);
        handleView(view, url);
        // The chain's result is stored in `mPopWindow1`, which `getTuCodeSuccess` checks to choose
        // between refreshing and opening a popup.
        mPopWindow1 = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void handleView(View view, String url) {
        iv_img = view.findViewById(R.id.iv_img);
        final EditText input = view.findViewById(R.id.et_input);

        RequestOptions requestOptions1 = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(this)
                .load(url)
                .apply(requestOptions1)
                .into(iv_img);
        // Tapping the image requests a new captcha
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read again at tap time, so an edited number applies to the new
                // captcha.
                getP().getTuCode(et_phone.getText().toString().trim());
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = input.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.getInstance()._short(UpdataPasswordActivity.this, "请填写图形验证码");
                    return;
                }
                getP().getCode(et_phone.getText().toString().trim(), code);
                // The popup closes right after the request is issued, without waiting for
                // `getCodeSuccess`.
                mPopWindow1.dissmiss();
            }
        });
    }

    TimeCount count;
    CustomPopWindow mPopWindow1;

    public void getCodeSuccess(String msg) {
        ToastUtil.getInstance()._short(this, msg);
        // 60000 ms in total with 1000 ms ticks shown on `tv_send`; `count` is kept so `onDestroy`
        // can stop it.
        count = new TimeCount(this, 60000, 1000, tv_send);
        count.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent; cancelling stops ticks from updating `tv_send` after
        // the screen is gone.
        if (count != null) {
            count.cancel();
        }
    }
}
