/*
 * Lists the team members already invited and offers a share sheet for inviting more. On start the
 * team list is loaded from MineModel into listMess, which the adapter holds by reference. The
 * invite button fetches a share image and opens a bottom sheet whose two options pass it to
 * ShareImgUtils with scene 0 or 1. mPopWindow keeps the sheet built by shareDialog so the share
 * and close handlers can dismiss it.
 */
package com.lm.pinniuqi.ui.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MyTeamListBean;
import com.lm.pinniuqi.bean.ShareBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.adapter.MyTeamAdapter;
import com.lm.pinniuqi.util.ShareImgUtils;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请有礼: the friends already invited (the team list) and a share sheet that invites more on
 * WeChat with the user's invitation poster. No presenter: the requests go to MineModel directly.
 */
public class YaoQingYLActivity extends XActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_line)
    TextView tv_line;
    /**
     * Shared with mPageAdapter, so it is changed in place rather than replaced.
     */
    List<MyTeamListBean.DataBean> listMess = new ArrayList<>();
    MyTeamAdapter mPageAdapter;
    CustomPopWindow mPopWindow;

    @OnClick(R.id.iv_back)
    public void toBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yaoqing_yl;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPageAdapter = new MyTeamAdapter(listMess);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mPageAdapter);
        MineModel.getInstance().myTeamList(new SimpleCallBack<MyTeamListBean>() {
            @Override
            public void onSuccess(MyTeamListBean bean) {
                // The list is cleared and refilled because the adapter holds this same list. The
                // empty view is set only when nothing came back.
                listMess.clear();
                listMess.addAll(bean.getData());
                mPageAdapter.notifyDataSetChanged();
                if (listMess.size() <= 0) mPageAdapter.setEmptyView(empty());
            }
        });
    }

    @OnClick(R.id.tv_yaoqing)
    public void toYaoQing() {
        MineModel.getInstance().yaoQingShare(new SimpleCallBack<ShareBean>() {
            @Override
            public void onSuccess(ShareBean bean) {
                shareDialog(bean.getImg_url());
            }
        });
    }

    /** The share sheet for the user's invitation poster. */
    private void shareDialog(String img) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_yaoqingl, null);
        view.findViewById(R.id.ll_wx).setOnClickListener(v -> share(img, 0));
        view.findViewById(R.id.ll_wx_cir).setOnClickListener(v -> share(img, 1));
        view.findViewById(R.id.iv_back).setOnClickListener(v -> mPopWindow.dissmiss());
        // getLocationOnScreen fills pos with tv_line's x and y, and with NO_GRAVITY,
        // showAtLocation treats them as absolute coordinates for the sheet.
        int[] pos = new int[2];
        tv_line.getLocationOnScreen(pos);
        // Each invite tap builds a new window and replaces mPopWindow. Outside taps dismiss it,
        // and the background dims with alpha 0.7.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view)
                .setOutsideTouchable(true).enableBackgroundDark(true).setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(tv_line, Gravity.NO_GRAVITY, pos[0], pos[1]);
    }

    /**
     * scene is the value the tapped button gives: 0 for ll_wx and 1 for ll_wx_cir. The sheet
     * closes as soon as the share call returns.
     */
    private void share(String img, int scene) {
        ShareImgUtils.getShareSuccess(img, scene);
        mPopWindow.dissmiss();
    }
}
