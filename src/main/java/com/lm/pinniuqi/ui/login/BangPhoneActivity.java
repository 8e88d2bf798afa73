/*
 * Phone binding and registration screen backed by BangPhonePresenter. Tapping send requests a
 * picture captcha for the phone number; getTuCodeSuccess shows it in a popup, and confirming the
 * typed text calls getCode. getCodeSuccess records the exists flag and starts a 60 second
 * countdown on the send button. When exists is not 1 it also reveals the password fields. The
 * confirm button validates the form and calls register; getData then sends the push registration
 * ID, opens MainActivity and stores the account locally when a password was entered.
 */
package com.lm.pinniuqi.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.CodeBean;
import com.lm.pinniuqi.bean.LoginBean;
import com.lm.pinniuqi.bean.TuCodeBean;
import com.lm.pinniuqi.bean.ZhangHaoBean;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.login.presenter.BangPhonePresenter;
import com.lm.pinniuqi.util.SharePreferencesUtils;
import com.lm.pinniuqi.util.TimeCount;
import com.lm.pinniuqi.util.tanchuang.SPUtil;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class BangPhoneActivity extends XActivity<BangPhonePresenter> {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_sub_password)
    EditText et_sub_password;
    @BindView(R.id.et_yaoqingren)
    EditText et_yaoqingren;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    TimeCount count;
    /**
     * Stays 0 until getCodeSuccess sets it. The value 1 keeps the password fields hidden and
     * optional and makes register receive "1" instead of "2".
     */
    int exists = 0;
    /**
     * Read from the launch intent's "key" extra and passed unchanged to register.
     */
    private String key="";
    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public BangPhonePresenter newP() {
        return new BangPhonePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        key=getIntent().getExtras().getString("key");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_bang_phone;
    }
    @OnClick(R.id.tv_sure)
    public void toBang() {
        String phone = et_phone.getText().toString().trim();
        String code=et_code.getText().toString().trim();
        String pass=et_password.getText().toString().trim();
        String submi=et_sub_password.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.getInstance()._short(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastUtil.getInstance()._short(this, "请输入验证码");
            return;
        }

        // Password and confirmation are required only when exists is not 1, which is also when
        // their row is visible.
        if (exists!=1){
            if (TextUtils.isEmpty(pass)){
                ToastUtil.getInstance()._short(this, "请输入密码");
                return;
            }
            if (TextUtils.isEmpty(submi)){
                ToastUtil.getInstance()._short(this, "请再次输入密码");
                return;
            }
        }
        // Sends "1" when exists is 1 and "2" otherwise; before any code has arrived exists is 0,
        // so "2" is sent.
        getP().register((exists==1?"1":"2"),phone,code,pass,submi,et_yaoqingren.getText().toString().trim(),key);
    }

    @OnClick(R.id.tv_send)
    public void toGetYZM() {
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtil.getInstance()._short(this, "请输入手机号");
            return;
        }
        // Send first asks for a picture captcha; the SMS code is requested only after the captcha
        // is confirmed in the popup.
        getP().getTuCode(et_phone.getText().toString().trim());

    }
    /**
     * Takes the code request result: exists decides whether the password row is shown, then
     * tv_send counts down for 60000 ms in 1000 ms steps.
     */
    public void getCodeSuccess(CodeBean bean){
        exists=bean.getExists();
        if (exists!=1){
            ll_password.setVisibility(View.VISIBLE);
        }
        ToastUtil.getInstance()._short(this, "发送成功");
        count = new TimeCount(this, 60000, 1000, tv_send);
        count.start();

    }

    /**
     * Cancels the countdown so it stops updating tv_send after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (count != null) {
            count.cancel();
        }
    }
    /**
     * Reads the phone and password fields before finish closes the screen. The account is saved
     * only when exists is not 1, the case where a password was entered.
     */
    public void getData(LoginBean bean) {
        getP().setPushCode(JPushInterface.getRegistrationID(this));
        ToastUtil.getInstance()._short(this, "注册成功");
        gotoActivity(MainActivity.class);
        if (exists!=1) {
            String phone = et_phone.getText().toString().trim();
            String pass = et_password.getText().toString().trim();
            saveArray(phone);
            ZhangHaoBean zhangHaoBean = new ZhangHaoBean(phone, pass, "1");
            SPUtil.put(this, phone, new Gson().toJson(zhangHaoBean));
        }
        finish();
    }



    /**
     * Same "lishiNo" history format as the add-account screen: the first phone is stored alone and
     * later ones are appended after "#".
     */
    public void saveArray(String user) {
        String account = (String) SharePreferencesUtils.get("lishiNo", "");
        if (account.length() == 0) {
            SharePreferencesUtils.put("lishiNo", account + user);
        } else {
            if (!isChongfu(user))
                SharePreferencesUtils.put("lishiNo", account + "#" + user);
        }
    }
    /**
     * Splits the history on "#", ignores empty pieces and reports whether user matches an entry
     * exactly.
     */
    public boolean isChongfu(String user) {
        List<String> names = new ArrayList<String>();
        String account = (String) SharePreferencesUtils.get("lishiNo", "");
        names.clear();
        for (int i = 0; i < account.split("#").length; i++) {
            System.out.println("--" + account.split("#")[i]);
            if (!account.split("#")[i].equals(""))
                names.add(account.split("#")[i]);
        }
        if (names.contains(user)) {
            return true;
        }
        return false;

    }
    /**
     * Set by handleView so a refreshed captcha can load into the popup that is already open.
     */
    ImageView iv_img;
    CustomPopWindow mPopWindow1;

    /**
     * When the popup is open, the new image loads into it with disk and memory caches skipped, so
     * it comes from the network even if the URL is unchanged. Otherwise a new popup is created.
     */
    public void getTuCodeSuccess(TuCodeBean bean) {
        if (mPopWindow1 != null && mPopWindow1.isShowing()) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            if (iv_img != null) {
                Glide.with(this).load(bean.getUrl()).apply(requestOptions).into(iv_img);
            }
        } else {
            tuDialog(bean.getUrl());
        }
    }

    /**
     * Centers a wrap-content popup over the window's decor view and keeps it in mPopWindow1.
     */
    public void tuDialog(String imgurl) {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_tu_code, null);
        handleView(contentView, imgurl);
        mPopWindow1 = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView)
                .setOutsideTouchable(true).enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f).setAnimationStyle(R.style.ActionSheetDialogAnimation).size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void handleView(View contentView, String imgurl) {
        iv_img = contentView.findViewById(R.id.iv_img);
        final EditText input=contentView.findViewById(R.id.et_input);
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(this).load(imgurl).apply(requestOptions).into(iv_img);
        // Tapping the image requests a new captcha; because the popup is still showing, the result
        // refreshes this image.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getP().getTuCode(et_phone.getText().toString().trim());

            }
        });
        // Confirm needs non-empty captcha text, then requests the SMS code for the current phone
        // and closes the popup.
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = input.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.getInstance()._short(BangPhoneActivity.this, "请填写图形验证码");
                    return;
                }
                getP().getCode(et_phone.getText().toString().trim(), trim);
                mPopWindow1.dissmiss();

            }
        });
    }

}
