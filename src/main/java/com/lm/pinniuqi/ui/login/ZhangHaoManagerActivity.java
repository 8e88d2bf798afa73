/*
 * Shows the saved accounts and switches the login between them. onResume rebuilds the list from
 * the "lishiNo" phone history and from the per-phone JSON stored through SPUtil, so accounts added
 * elsewhere appear on return. Selecting an account logs in with its stored credentials, and logs
 * out first if a token exists. quitSuccess continues that second path, and getData handles the
 * final login result. Deleting an account rewrites the history with the remaining phones.
 */
package com.lm.pinniuqi.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.LoginBean;
import com.lm.pinniuqi.bean.ZhangHaoBean;
import com.lm.pinniuqi.ui.adapter.ZhangHaoListAdapter;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.login.presenter.ZhangHaoManagerPresenter;
import com.lm.pinniuqi.util.SharePreferencesUtils;
import com.lm.pinniuqi.util.tanchuang.SPUtil;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.data.App;

import java.util.ArrayList;
import java.util.List;

public class ZhangHaoManagerActivity extends XActivity<ZhangHaoManagerPresenter> {


    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @OnClick(R.id.tv_add)
    public void toAdd() {
        gotoActivity(AddZhangHaoActivity.class);
    }


    ZhangHaoListAdapter mPageAdapter;

    @Override
    public ZhangHaoManagerPresenter newP() {
        return new ZhangHaoManagerPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("账号管理");
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadArray();
    }

    /**
     * listMess backs the adapter rows; lishiList holds the history phones in stored order.
     */
    List<ZhangHaoBean> listMess = new ArrayList<>();
    List<String> lishiList = new ArrayList<>();

    public void loadArray() {
        String sousuoHistory = (String) SharePreferencesUtils.get("lishiNo", "");
        String[] sousuoHistoryArr = sousuoHistory.split("#");
        lishiList.clear();
        for (int i = 0; i < sousuoHistoryArr.length; i++) {

            if (!"".equals(sousuoHistoryArr[i])) {
                lishiList.add(sousuoHistoryArr[i]);
            }
        }
        listMess.clear();
        try {
            for (int i = 0; i < lishiList.size(); i++) {
                String message = (String) SPUtil.get(ZhangHaoManagerActivity.this, lishiList.get(i), "");
                // Entries without braces are skipped, so a phone with no stored JSON is left out
                // and listMess can be shorter than lishiList.
                if (message.contains("{") && message.contains("}")) {
                    ZhangHaoBean users = new Gson().fromJson(message, ZhangHaoBean.class);
                    listMess.add(users);
                }
            }

            // An exception from parsing skips initAdapter, so the adapter built on the previous
            // load stays in place.
            initAdapter();

        } catch (Exception e) {

        }


    }


    /**
     * Remembered from the tapped row so that quitSuccess can log in again after the logout
     * completes.
     */
    private String phone;
    private String password;

    public void initAdapter() {
        mPageAdapter = new ZhangHaoListAdapter(listMess, new ZhangHaoListAdapter.onBtnListener() {
            @Override
            public void onLogin(int position) {

                phone = listMess.get(position).getPhone();
                password = listMess.get(position).getPassword();
                // An empty access token counts as logged out, so the login can go ahead directly.
                if (TextUtils.isEmpty(App.model.getAccess_token())) {
                    getP().loginPassword(listMess.get(position).getPhone(), listMess.get(position).getPassword());
                } else {
                    // 已登录时先退出，退出成功后再登录所选账号
                    getP().toQuit();
                }

            }

            @Override
            public void onDelete(int position) {

                // The phone is removed from lishiList by value, which removes its first equal
                // entry.
                ZhangHaoBean removed = listMess.remove(position);
                lishiList.remove(removed.getPhone());
                mPageAdapter.notifyDataSetChanged();
                // The history is cleared and rebuilt from the remaining phones. Example:
                // "138#139#150" with 139 deleted becomes "138#150".
                SharePreferencesUtils.put("lishiNo", "");
                for (int i = 0; i < lishiList.size(); i++) {
                    saveArray(lishiList.get(i));
                }

            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
    }


    //保存历史账号记录
    public void saveArray(String info) {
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
     * Reads the stored history again; the local lishiList shadows the field, so the field is not
     * changed.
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
     * Handles a successful login: reports the JPush id, opens MainActivity, sets result code 100
     * for the caller and finishes.
     */
    public void getData(LoginBean model) {
        Log.e("123123jp_code", JPushInterface.getRegistrationID(ZhangHaoManagerActivity.this) + "-----------");
        getP().setPushCode(JPushInterface.getRegistrationID(ZhangHaoManagerActivity.this));

        ToastUtil.getInstance()._short(ZhangHaoManagerActivity.this, "登陆成功");
        gotoActivity(MainActivity.class);
        setResult(100);
        finish();
    }

    /**
     * Clears uid and token in the "base" SPUtils store and in the App model, then logs in with the
     * phone and password that onLogin remembered.
     */
    public void quitSuccess() {
        SPUtils.getInstance("base").put("uid", "");
        SPUtils.getInstance("base").put("access_token", "");
        App.getModel().setAccess_token("");
        App.getModel().setUid("");
        getP().loginPassword(phone, password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zh_manager;
    }
}
