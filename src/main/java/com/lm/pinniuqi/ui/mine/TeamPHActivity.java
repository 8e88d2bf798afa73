/*
 * Shows a ranking list with two header lines: initData sets the title, builds the adapter over
 * listMess and asks the presenter to load data. The public getData method then writes the two
 * header texts and replaces the list contents. The adapter and the activity share the same
 * listMess instance, so the list must be refilled in place.
 */
package com.lm.pinniuqi.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TeamPHBean;
import com.lm.pinniuqi.ui.adapter.TeamPHAdapter;
import com.lm.pinniuqi.ui.mine.presenter.TeamPHPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamPHActivity extends XActivity<TeamPHPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_team_paihang;
    }
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @Override
    public TeamPHPresenter newP() {
        return new TeamPHPresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("团队排行");
        initAdapter();
        // initAdapter must run first, since getData uses mPageAdapter and would fail on a null
        // adapter.
        getP().getData();
    }

    TeamPHAdapter mPageAdapter;
    /**
     * The adapter keeps this exact list, so it is cleared and refilled rather than replaced.
     */
    List<TeamPHBean.DataBean> listMess=new ArrayList<>();

    private void initAdapter() {
        mPageAdapter = new TeamPHAdapter(listMess);
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
    }

    public void getData(TeamPHBean mess){
        tv1.setText(mess.getMsg_one());
        tv2.setText(mess.getMsg_two());
        // Clearing before addAll replaces rather than appends: a 3-item list followed by a 5-item
        // response shows 5 rows. addAll throws if getData() returns null.
        listMess.clear();
        listMess.addAll(mess.getData());
        mPageAdapter.notifyDataSetChanged();
        // The empty view is attached only when the response has no rows.
        if(listMess.size()<=0){
            mPageAdapter.setEmptyView(empty());
        }
    }
}
