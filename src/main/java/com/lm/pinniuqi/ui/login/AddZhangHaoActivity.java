/*
 * Adds an account to the local account list. After the phone and password pass a non-empty check,
 * the phone is appended to the "#"-separated history under "lishiNo" unless it is already there. A
 * ZhangHaoBean is then stored as JSON under the phone number itself, and the screen closes. There
 * is no presenter.
 */
package com.lm.pinniuqi.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.google.gson.Gson;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.ZhangHaoBean;
import com.lm.pinniuqi.util.SharePreferencesUtils;
import com.lm.pinniuqi.util.tanchuang.SPUtil;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class AddZhangHaoActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("添加账号");
    }


    @OnClick(R.id.tv_sure)
    public void toAdd() {
        // Both inputs are trimmed, so input made only of spaces counts as empty.
        String phone = et_phone.getText().toString().trim();
        String password=et_password.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.getInstance()._short(this, "请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)){
            ToastUtil.getInstance()._short(this, "请输入密码");
            return;
        }
        // The history is updated before the account data is written. Because the account is keyed
        // by phone, adding the same phone again overwrites the earlier password.
        saveArray(phone);
        ZhangHaoBean zhangHaoBean=new ZhangHaoBean(phone,password,"1");
        SPUtil.put(this, phone, new Gson().toJson(zhangHaoBean));
        ToastUtil.getInstance()._short(this, "添加成功");
        finish();


    }
    /**
     * The first entry is stored without a separator, for example "" becomes "138", and a later
     * "139" gives "138#139". A phone already in the list is not appended again.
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
     * Splits the stored history on "#", skips empty pieces and checks for an exact match; with
     * "138#139", "139" gives true but "13" gives false.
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
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_zhanghao;
    }

    /**
     * Returning null means this screen has no presenter.
     */
    @Override
    public Object newP() {
        return null;
    }


}
