/*
 * Shows the user's team as a list. initData sets the title, attaches an adapter that wraps
 * listMess, and asks MyTeamPresenter for data; getData then refills that same list in place and
 * redraws it.
 */
package com.lm.pinniuqi.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MyTeamListBean;
import com.lm.pinniuqi.ui.adapter.MyTeamAdapter;
import com.lm.pinniuqi.ui.mine.presenter.MyTeamPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends XActivity<MyTeamPresenter> {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    MyTeamAdapter mPageAdapter;
    /**
     * This list is shared with mPageAdapter, so getData clears and refills it instead of replacing
     * it, and the adapter keeps seeing the new rows.
     */
    List<MyTeamListBean.DataBean> listMess = new ArrayList<>();


    @OnClick({R.id.iv_title_left})
    public void toBack() {
        finish();

    }

    @Override
    public MyTeamPresenter newP() {
        return new MyTeamPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的团队");
        // The adapter is attached before the request, so getData has mPageAdapter to notify.
        initAdapter();
        getP().getData();
    }

    private void initAdapter() {
        mPageAdapter = new MyTeamAdapter(listMess);
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
    }

    public void getData(MyTeamListBean bean) {
        listMess.clear();
        listMess.addAll(bean.getData());
        mPageAdapter.notifyDataSetChanged();
        // On an empty result the adapter shows its empty view in place of rows.
        if (listMess.size()<=0){
            mPageAdapter.setEmptyView(empty());
        }
    }
}
