/*
 * Runs the account settings screen. On start it shows the app version and fetches agreement data
 * from MineModel into `bean`; the user-agreement, privacy and about rows open NewWebViewActivity
 * with a URL taken from that bean. Account cancellation asks for confirmation before calling the
 * presenter. Logout also goes through the presenter, and `quitSuccess` then clears the stored uid
 * and token, opens the login route and returns result 99. The password screen is started for a
 * result, and its result 101 closes this screen with 99 as well.
 */
package com.lm.pinniuqi.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.XieYiBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.jsweb.NewWebViewActivity;
import com.lm.pinniuqi.ui.login.ZhangHaoManagerActivity;
import com.lm.pinniuqi.ui.mine.presenter.SettingPresenter;
import com.lm.pinniuqi.util.WinDialog;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;

public class SettingActivity extends XActivity<SettingPresenter> {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public SettingPresenter newP() {
        return new SettingPresenter();
    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("设置");
        // The fetch is asynchronous and only `onSuccess` is overridden here, so `bean` stays null
        // until a successful reply; until then the three web-page rows ignore taps.
        MineModel.getInstance().getXieYi(new SimpleCallBack<XieYiBean>() {
            @Override
            public void onSuccess(XieYiBean data) {
                bean = data;
            }
        });
        tv_version.setText("v" + AppUtils.getAppVersionName());
    }

    @OnClick(R.id.ll_zhuxiao)
    public void toZhuXiao() {
        // The left button is empty, so only the right button sends the cancellation request.
        WinDialog.hintDialog(this, "是否确定注销账号?(注销后该账号所有信息将被删除并不可恢复)", true, new WinDialog.OnSureListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                getP().zhuXiao();
            }
        });
    }

    @OnClick(R.id.ll_zhanghao)
    public void toManager() {
        Intent intent = new Intent(this, ZhangHaoManagerActivity.class);
        // `onActivityResult` checks only the result code, not these request codes 100 and 101, so
        // any child returning 101 closes this screen.
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.ll_updata_password)
    public void toPassword() {
        Intent intent = new Intent(this, UpdataPasswordActivity.class);
        startActivityForResult(intent, 101);
    }

    @OnClick(R.id.ll_yonghu)
    public void toYongHu() {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(this, NewWebViewActivity.class);
        intent.putExtra("url", bean.getData().getUser_agreement());
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    @OnClick(R.id.ll_yinsi)
    public void toYinSi() {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(this, NewWebViewActivity.class);
        intent.putExtra("url", bean.getData().getPrivacy());
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    @OnClick(R.id.ll_about)
    public void toAbout() {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(this, NewWebViewActivity.class);
        intent.putExtra("url", bean.getData().getAbout_us());
        intent.putExtra("title", "关于拼牛气");
        startActivity(intent);
    }

    /**
     * Agreement URLs for the three web-page rows; null until `getXieYi` succeeds.
     */
    XieYiBean bean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Password was changed and the session cleared, so close settings as well
        if (resultCode == 101) {
            setResult(99);
            finish();
        }
    }

    @OnClick(R.id.tv_quit)
    public void toQuit() {
        getP().toQuit();
    }

    public void quitSuccess() {
        // The persisted values under the "base" preferences and the in-memory App model are both
        // cleared, the same steps `UpdataPasswordActivity.upDataSuccess` performs.
        SPUtils.getInstance("base").put("uid", "");
        SPUtils.getInstance("base").put("access_token", "");
        App.getModel().setAccess_token("");
        App.getModel().setUid("");
        ARouter.getInstance().build("/entrance/LoginActivity").withString("type", "login").navigation();
        // Returns 99 to the screen that started this one, the same code sent after a password
        // change.
        setResult(99);
        finish();
    }
}
