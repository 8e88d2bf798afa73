/*
 * Runs the login screen, which signs a user in by phone plus password, by phone plus SMS code
 * obtained through an image-code popup, or through WEIXIN authorization via UMShareAPI, and then
 * opens MainActivity. Taps arrive through Butter Knife bindings and are passed to LoginPresenter.
 * Results come back through the public handlers getData, getWxData, getTuCodeSuccess and
 * getCodeSuccess, none of which this class calls itself. The isPassword flag is switched from the
 * "more" popup and decides which input is shown, which login call toLogin makes, and whether
 * getData saves the account locally. The agreement links do nothing until the XieYiBean fetched in
 * initData arrives.
 */
package com.lm.pinniuqi.ui.login;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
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
import com.lm.pinniuqi.ui.login.presenter.LoginPresenter;
import com.lm.pinniuqi.util.SharePreferencesUtils;
import com.lm.pinniuqi.util.TimeCount;
import com.lm.pinniuqi.util.tanchuang.SPUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends XActivity<LoginPresenter> {


    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.ll_yanzhengma)
    LinearLayout ll_yanzhengma;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.check)
    CheckBox check;

    /**
     * mPopWindow holds the "more" menu so its item listeners can dismiss it; mPopWindow1 holds the
     * image-code popup, and getTuCodeSuccess checks it to choose between refreshing the picture
     * and opening a new popup.
     */
    CustomPopWindow mPopWindow;
    CustomPopWindow mPopWindow1;
    /**
     * Starts in password mode and is flipped only by the mode item of the "more" popup; toLogin,
     * handleView and getData all read it.
     */
    Boolean isPassword = true;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        // Finishes and removes every task of this app, not just this activity, so the back arrow
        // leaves the app entirely.
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTasks = am.getAppTasks();
        for (ActivityManager.AppTask task : appTasks) {
            task.finishAndRemoveTask();
        }
    }

    @Override
    public LoginPresenter newP() {
        return new LoginPresenter();
    }

    private UMShareAPI mShareAPI;

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the model says no login is needed, the screen forwards to MainActivity and returns
        // before the share API is fetched or the agreement request is made.
        if (!App.getModel().isNeed_login()) {
            gotoActivity(MainActivity.class, true, null);
            return;
        }
        mShareAPI = UMShareAPI.get(this);
        // The agreement and privacy URLs load asynchronously; until onSuccess stores the bean,
        // toXieYi and toYinSi return without doing anything.
        MineModel.getInstance().getXieYi(new SimpleCallBack<XieYiBean>() {
            @Override
            public void onSuccess(XieYiBean bean) {
                LoginActivity.this.bean = bean;
            }
        });
    }

    @OnClick(R.id.tv_more)
    public void toMore() {
        moreDialog();
    }

    @OnClick(R.id.tv_login)
    public void toLogin() {
        String phone = et_phone.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // Checks run in order: agreement box, then phone, then the field for the current mode. The
        // first failure shows a toast and stops. Input is trimmed, so a field holding only spaces
        // counts as empty.
        if (!check.isChecked()) {
            ToastUtil.getInstance()._short(this, "请先认真阅读并同意注册协议和隐私政策");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance()._short(this, "请输入手机号");
            return;
        }

        // isPassword picks the presenter call: loginPassword with the password field, or loginCode
        // with the SMS code field. Whatever is typed in the hidden field is ignored.
        if (isPassword) {
            if (TextUtils.isEmpty(password)) {
                ToastUtil.getInstance()._short(this, "请输入密码");
                return;
            }
            getP().loginPassword(phone, password);
        } else {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.getInstance()._short(this, "请输入验证码");
                return;
            }
            getP().loginCode(phone, code);
        }

    }


    /**
     * Appends phone to the '#'-separated history under "lishiNo" and skips duplicates. Example: an
     * empty store with "138" gives "138"; adding "139" gives "138#139"; adding "138" again finds
     * isChongfu true and leaves the store unchanged.
     */
    public void saveArray(String phone) {

        String s = (String) SharePreferencesUtils.get("lishiNo", "");

        // The first entry is written without a separator, so the stored string never starts with
        // '#'.
        if (s.length() == 0) {
            SharePreferencesUtils.put("lishiNo", s + phone);
        } else {
            if (!isChongfu(phone)) {
                SharePreferencesUtils.put("lishiNo", s + "#" + phone);
            }
        }
    }

    /**
     * Stays null until getXieYi succeeds; both agreement handlers test it before use.
     */
    XieYiBean bean;

    @OnClick(R.id.tv_zhucexieyi)
    public void toXieYi() {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(this, NewWebViewActivity.class);
        intent.putExtra("url", bean.getData().getUser_agreement());
        intent.putExtra("title", "服务协议");
        startActivity(intent);
    }

    @OnClick(R.id.tv_yinsi)
    public void toYinSi() {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(this, NewWebViewActivity.class);
        intent.putExtra("url", bean.getData().getPrivacy());
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    /**
     * Returns true only when no exactly equals one of the '#'-separated entries under "lishiNo".
     * Empty pieces are dropped, so an empty store gives an empty list and false. Example:
     * "138#139" yields ["138","139"], so "139" returns true, while "13" returns false because a
     * match must cover the whole entry.
     */
    public boolean isChongfu(String no) {
        List<String> list = new ArrayList<String>();
        String ss = (String) SharePreferencesUtils.get("lishiNo", "");
        String[] arrSource = ss.split("#");
        list.clear();
        for (int i = 0; i < arrSource.length; i++) {
            System.out.println("--" + arrSource[i]);
            if (!"".equals(arrSource[i])) {
                list.add(arrSource[i]);
            }
        }

        if (list.contains(no)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更多弹框
     */
    public void moreDialog() {
        // The popup is rebuilt on every call and shown at tv_line's on-screen x and y with
        // NO_GRAVITY.
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_login, null);
        handleView(inflate);
        int[] location = new int[2];
        tv_line.getLocationOnScreen(location);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(inflate).setOutsideTouchable(true)
                .enableBackgroundDark(true).setBgDarkAlpha(0.7f).setAnimationStyle(R.style.ActionSheetDialogAnimation)//自定义显示和消失动画
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    /**
     * Wires the "more" popup. Its first item is labelled with the mode the user would switch to,
     * and each item dismisses the popup after acting.
     */
    private void handleView(View view) {
        TextView tvYanzhengma = view.findViewById(R.id.tv_yanzhengma);
        if (isPassword) {
            tvYanzhengma.setText("验证码登录");
        } else {
            tvYanzhengma.setText("密码登录");
        }
        tvYanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps which input is visible, the code row or the password field, and flips
                // isPassword, so the next toLogin and getData follow the new mode. Text already
                // typed stays in the hidden field.
                if (isPassword) {
                    ll_yanzhengma.setVisibility(View.VISIBLE);
                    et_password.setVisibility(View.GONE);
                    isPassword = false;
                } else {
                    ll_yanzhengma.setVisibility(View.GONE);
                    et_password.setVisibility(View.VISIBLE);
                    isPassword = true;
                }
                mPopWindow.dissmiss();
            }
        });
        TextView tvZhuce = view.findViewById(R.id.tv_zhuce);
        tvZhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(RegisterActivity.class);
                mPopWindow.dissmiss();
            }
        });
        TextView tvZhanghao = view.findViewById(R.id.tv_zhanghao);
        tvZhanghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ZhangHaoManagerActivity.class);
                // Request code 100, but onActivityResult tests only the result code.
                startActivityForResult(intent, 100);
                mPopWindow.dissmiss();
            }
        });

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
    }

    public void getData(LoginBean bean) {


        Log.e("123123jp_code", JPushInterface.getRegistrationID(this) + "-----------");
        // Sends the push registration ID to the presenter as soon as a login succeeds, before the
        // toast and the navigation.
        getP().setPushCode(JPushInterface.getRegistrationID(this));

        ToastUtil.getInstance()._short(this, "登陆成功");

        // Phone and password are read from the fields when the result arrives, not when toLogin
        // ran.
        String phone = et_phone.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        // Only password logins are remembered. The phone goes into the history, and
        // ZhangHaoBean(phone, password, "1") is stored as JSON with the phone as key, so logging
        // in again with the same phone overwrites one entry.
        if (isPassword) {
            saveArray(phone);

            ZhangHaoBean zhangHaoBean = new ZhangHaoBean(phone, password, "1");
            SPUtil.put(this, phone, new Gson().toJson(zhangHaoBean));

        }
        // Explicit intent to MainActivity with action "updataCar" and extra dialog "0", the same
        // as in getWxData; this screen then finishes.
        Intent intent = new Intent();
        intent.setAction("updataCar");
        intent.putExtra("dialog", "0");
        startActivity(intent.setClass(this, MainActivity.class));
        finish();
    }

    public void getWxData(LoginBean bean) {
        // need "1" sends the key in a bundle to BangPhoneActivity, and no token is stored on this
        // branch.
        if ("1".equals(bean.getNeed())) {

            Bundle bundle = new Bundle();
            bundle.putString("key", bean.getKey());
            gotoActivity(BangPhoneActivity.class, false, bundle);

        } else {
            // Otherwise the token and uid are written into the app model before MainActivity
            // opens.
            App.getModel().setAccess_token(bean.getToken());
            App.getModel().setUid(bean.getUid());
            ToastUtil.getInstance()._short(this, "登陆成功");
            Intent intent = new Intent();
            intent.setAction("updataCar");
            intent.putExtra("dialog", "0");
            startActivity(intent.setClass(this, MainActivity.class));
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests resultCode rather than requestCode, so any child that returns result code 100
        // closes the login screen.
        if (resultCode == 100) {
            finish();
        }
    }

    /**
     * Image view of the current image-code popup, set in handleView(View, String) and reused by
     * getTuCodeSuccess to reload the picture.
     */
    ImageView iv_img;

    public void getTuCodeSuccess(TuCodeBean bean) {

        // If the popup is open, for example after a tap on the image, the new URL loads into the
        // existing view; otherwise a new popup opens. Both caches are disabled, so even an
        // unchanged URL fetches a fresh image.
        if (mPopWindow1 != null && mPopWindow1.isShowing()) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            if (iv_img != null) {
                Glide.with(this).load(bean.getUrl()).apply(options).into(iv_img);
            }

        } else {
            tuDialog(bean.getUrl());
        }

    }

    /**
     * Countdown on tv_send started by getCodeSuccess, kept here so onDestroy can cancel it.
     */
    TimeCount count;

    @OnClick(R.id.tv_send)
    public void toGetYZM() {

        // First step of the SMS-code flow: a phone number is required, then the presenter is asked
        // for an image code, and getTuCodeSuccess continues the flow.
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtil.getInstance()._short(this, "请输入手机号");
            return;
        }
        getP().getTuCode(et_phone.getText().toString().trim());
    }

    public void tuDialog(String url) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_tu_code, null);
        handleView(inflate, url);
        // Centered on the window's decor view and sized to its content.
        mPopWindow1 = new CustomPopWindow.PopupWindowBuilder(this).setView(inflate).setOutsideTouchable(true)
                .enableBackgroundDark(true).setBgDarkAlpha(0.7f).setAnimationStyle(R.style.ActionSheetDialogAnimation)//自定义显示和消失动画
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).create()
                .showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void handleView(View view, String url) {
        iv_img = view.findViewById(R.id.iv_img);
        EditText input = view.findViewById(R.id.et_input);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(this).load(url).apply(options).into(iv_img);
        // Tapping the image requests a new image code for the current phone field; it arrives
        // through getTuCodeSuccess into this same view.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getP().getTuCode(et_phone.getText().toString().trim());
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String trim = input.getText().toString().trim();
                // An empty image code keeps the popup open with a toast. Otherwise getCode gets
                // the phone and the typed text, and the popup closes without waiting for the
                // result.
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.getInstance()._short(LoginActivity.this, "请填写图形验证码");
                    return;
                }

                getP().getCode(et_phone.getText().toString().trim(), trim);
                mPopWindow1.dissmiss();
            }
        });
    }

    public void getCodeSuccess(String s) {
        ToastUtil.getInstance()._short(this, s);
        // Each success builds a new TimeCount on tv_send with 60000 and 1000; count references
        // only the latest one.
        count = new TimeCount(this, 60000, 1000, tv_send);
        count.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // count is still null if no SMS code was ever requested.
        if (count != null) {
            count.cancel();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 友盟授权回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("123123", "start");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("umAuthListener", "umAuthListener--------onComplete------------------");
            // Authorization alone does not log in; on completion the platform profile is
            // requested, and umgetInfoListener performs the login.
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, umgetInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            Log.e("umAuthListener", "umAuthListener--------onError------------------" + action + "------" + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
            Log.e("umAuthListener", "umAuthListener--------onCancel------------------");
        }
    };
    private UMAuthListener umgetInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            // Only keys are logged, never values.
            Set<Map.Entry<String, String>> entrySet = map.entrySet();

            for (Map.Entry<String, String> entry : entrySet) {
                // Only keys are logged; values hold tokens and account ids
                Log.e("umAuthListener", "Key = " + entry.getKey());
            }

            // A key missing from the profile map becomes a null argument, since Map.get returns
            // null for absent keys.
            getP().loginWX(map.get("openid"), map.get("unionid"), map.get("name"), "1", map.get("iconurl"));

        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            // Failures in this second stage are only logged, with no toast, unlike umAuthListener.
            Log.e("umAuthListener", "umgetInfoListener--------onError------------------");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            Log.e("umAuthListener", "umgetInfoListener--------onCancel------------------");

        }
    };

    /**
     * 微信登陆
     */
    @OnClick(R.id.ll_wx)
    public void toWX() {

        // Same agreement gate as toLogin, shown with a plain Toast.
        if (!check.isChecked()) {
            Toast.makeText(LoginActivity.this, "请先认真阅读并同意注册协议和隐私政策", Toast.LENGTH_SHORT).show();
            return;
        }

        // Authorization starts only when that package is installed; doOauthVerify then drives
        // umAuthListener and then umgetInfoListener.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            Toast.makeText(LoginActivity.this, "本地需要安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
            mShareAPI.doOauthVerify(this, share_media, umAuthListener);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Double press to exit. A press more than 2000 ms after the last hint shows the hint
            // again and records the time; a press within 2000 ms removes all app tasks, as toBack
            // does. Example: with the hint at 10000, a press at 11500 (1500 ms) exits, while a
            // press at 12500 (2500 ms) shows a new hint.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.AppTask> appTasks = am.getAppTasks();
                for (ActivityManager.AppTask task : appTasks) {
                    task.finishAndRemoveTask();
                }
            }
            // Back is consumed on both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
