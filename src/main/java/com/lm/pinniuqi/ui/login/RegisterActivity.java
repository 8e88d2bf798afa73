/*
 * Runs the phone-number registration screen. The user first solves an image captcha in a popup to
 * get an SMS code, then submits phone, SMS code, the password twice and an optional inviter value
 * through the presenter. getTuCodeSuccess, getCodeSuccess and getData are the public handlers for
 * the results of those requests. After a successful registration the phone is added to the
 * '#'-joined history under "lishiNo", and phone and password are saved as JSON under the phone key
 * through SPUtil, the same store that ZhangHaoManagerActivity reads. The agreement and privacy
 * links depend on the XieYiBean fetched in initData.
 */
package com.lm.pinniuqi.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lm.pinniuqi.bean.LoginBean;
import com.lm.pinniuqi.bean.TuCodeBean;
import com.lm.pinniuqi.bean.XieYiBean;
import com.lm.pinniuqi.bean.ZhangHaoBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.jsweb.NewWebViewActivity;
import com.lm.pinniuqi.ui.login.presenter.RegisterPresenter;
import com.lm.pinniuqi.util.SharePreferencesUtils;
import com.lm.pinniuqi.util.TimeCount;
import com.lm.pinniuqi.util.tanchuang.SPUtil;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends XActivity<RegisterPresenter> {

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
    @BindView(R.id.check)
    CheckBox check;

    /**
     * Countdown attached to tv_send; getCodeSuccess creates a new one on each successful SMS
     * request, and onDestroy cancels the current one.
     */
    TimeCount count;

    /**
     * Captcha image inside the popup, assigned by handleView; kept so getTuCodeSuccess can reload
     * a new captcha into the popup while it is still open.
     */
    ImageView iv_img;

    /**
     * Current captcha popup; it stays null until the first captcha arrives.
     */
    CustomPopWindow mPopWindow1;


    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }


    int exists = 0;


    @Override
    public RegisterPresenter newP() {
        return new RegisterPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads the agreement and privacy links asynchronously; until onSuccess stores them in
        // bean, toXieYi and toYinSi do nothing.
        MineModel.getInstance().getXieYi(new SimpleCallBack<XieYiBean>() {
            @Override
            public void onSuccess(XieYiBean bean) {
                RegisterActivity.this.bean = bean;

            }
        });


    }


    @OnClick(R.id.tv_register)
    public void toRegister() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String sub_password = et_sub_password.getText().toString().trim();


        // The checks run in this order and return at the first failure, so only one toast appears;
        // the agreement checkbox is checked before any field.
        if (!check.isChecked()) {
            ToastUtil.getInstance()._short(RegisterActivity.this, "请先认真阅读并同意注册协议和隐私政策");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance()._short(RegisterActivity.this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.getInstance()._short(RegisterActivity.this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.getInstance()._short(RegisterActivity.this, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(sub_password)) {
            ToastUtil.getInstance()._short(RegisterActivity.this, "请再次输入密码");
            return;
        }

        // The inviter field is never validated, so it may be passed as an empty string; the first
        // and last arguments are fixed.
        getP().register("2", phone, code, password, sub_password, et_yaoqingren.getText().toString().trim(), "");

    }

    @OnClick(R.id.tv_send)
    public void toGetYZM() {

        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtil.getInstance()._short(RegisterActivity.this, "请输入手机号");
            return;
        }
        // Only a captcha is requested here; the SMS request is sent later from the popup's confirm
        // button, once a captcha has been typed.
        getP().getTuCode(et_phone.getText().toString().trim());
    }

    public void getTuCodeSuccess(TuCodeBean bean) {


        // When the popup is already open, for example after the image was tapped to refresh it,
        // the new captcha replaces the image in place instead of opening a second popup. Disk and
        // memory caching are off, so a fresh image is fetched even if the URL repeats.
        if (mPopWindow1 != null && mPopWindow1.isShowing()) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            if (iv_img != null) {
                Glide.with(RegisterActivity.this).load(bean.getUrl()).apply(options).into(iv_img);
            }

        } else {
            tuDialog(bean.getUrl());
        }

    }

    /**
     * Inflates the captcha layout and wires it through handleView before building the popup, then
     * shows it centred over the decor view with the background dimmed to alpha 0.7.
     */
    public void tuDialog(String url) {
        //处理弹出显示内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_tu_code, null);
        handleView(contentView, url);

        //创建并显示popWindow
        mPopWindow1 = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Tapping the image requests a new captcha for whatever the phone field holds at tap time.
     * Confirm requires a non-empty captcha, requests the SMS code and dismisses the popup.
     */
    private void handleView(View contentView, String url) {

        iv_img = contentView.findViewById(R.id.iv_img);

        EditText input = contentView.findViewById(R.id.et_input);


        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(RegisterActivity.this).load(url).apply(options).into(iv_img);


        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getP().getTuCode(et_phone.getText().toString().trim());
            }
        });


        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String kongkong = input.getText().toString().trim();
                if (TextUtils.isEmpty(kongkong)) {
                    ToastUtil.getInstance()._short(RegisterActivity.this, "请填写图形验证码");
                    return;
                }
                getP().getCode(et_phone.getText().toString().trim(), kongkong);
                // The popup closes as soon as the request is sent, before any result, so another
                // attempt starts again from tv_send.
                mPopWindow1.dissmiss();

            }
        });


    }

    /**
     * Starts a countdown on tv_send with 60000 ms in total and 1000 ms per tick, which is 60
     * ticks.
     */
    public void getCodeSuccess(String msg) {
        ToastUtil.getInstance()._short(RegisterActivity.this, msg);
        count = new TimeCount(RegisterActivity.this, 60000, 1000, tv_send);
        count.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // count is still null if no SMS code was ever sent successfully.
        if (count != null) {
            count.cancel();
        }
    }

    /**
     * Handles a successful registration: reports the JPush registration id, opens MainActivity
     * with action "updataCar" and extra dialog "0", records the account locally, and finishes.
     */
    public void getData(LoginBean bean) {
        getP().setPushCode(JPushInterface.getRegistrationID(RegisterActivity.this));

        ToastUtil.getInstance()._short(RegisterActivity.this, "注册成功");

        Intent readIntent = new Intent();
        readIntent.setAction("updataCar");
        readIntent.putExtra("dialog", "0");
        startActivity(readIntent.setClass(this, MainActivity.class));

        // Phone and password are read again from the fields at success time, not taken from the
        // earlier request.
        String phone = et_phone.getText().toString().trim();
        String password = et_password.getText().toString().trim();


        saveArray(phone);

        ZhangHaoBean user = new ZhangHaoBean(phone, password, "1");

        Gson gson = new Gson();
        String jsonStr = gson.toJson(user);
        // Keyed by phone, so registering the same phone again overwrites its stored JSON;
        // ZhangHaoManagerActivity.loadArray parses these entries.
        SPUtil.put(RegisterActivity.this, phone, jsonStr);

        finish();
    }


    //保存历史账号记录
    public void saveArray(String info) {
        // Builds a '#'-joined history. Example: with an empty history, "138" gives "138"; then
        // "139" gives "138#139"; adding "138" again leaves the history unchanged because isChongfu
        // finds it.
        String sousuoHistory = (String) SharePreferencesUtils.get("lishiNo", "");//获取储存信息
        if (sousuoHistory.length() == 0) {
            //如果储存历史为空
            SharePreferencesUtils.put("lishiNo", sousuoHistory + info);
        } else if (!isChongfu(info)) {
            //如果储存历史不为空且不重复，添加新纪录
            SharePreferencesUtils.put("lishiNo", sousuoHistory + "#" + info);
        }
    }

    /**
     * Splits the stored history on '#', drops empty pieces and checks for an exact match. Example:
     * with "138#139", "139" returns true and "13" returns false.
     */
    public boolean isChongfu(String no) {
        List<String> lishiList = new ArrayList<>();
        String sousuoHistory = (String) SharePreferencesUtils.get("lishiNo", "");//储存的历史记录
        String[] sousuoHistoryArr = sousuoHistory.split("#");//分割
        lishiList.clear();
        for (int i = 0; i < sousuoHistoryArr.length; i++) {
            System.out.println("--" + sousuoHistoryArr[i]);
            if (!"".equals(sousuoHistoryArr[i])) {
                lishiList.add(sousuoHistoryArr[i]);
            }
        }

        if (lishiList.contains(no)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Agreement data from getXieYi; null until that call succeeds.
     */
    XieYiBean bean;

    @OnClick(R.id.tv_zhucexieyi)
    public void toXieYi() {
        // Taps made before the agreement data has loaded are ignored.
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(RegisterActivity.this, NewWebViewActivity.class);
        intent.putExtra("url", bean.getData().getUser_agreement());
        intent.putExtra("title", "服务协议");
        startActivity(intent);
    }

    @OnClick(R.id.tv_yinsi)
    public void toYinSi() {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(RegisterActivity.this, NewWebViewActivity.class);
        intent.putExtra("url", bean.getData().getPrivacy());
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
}
