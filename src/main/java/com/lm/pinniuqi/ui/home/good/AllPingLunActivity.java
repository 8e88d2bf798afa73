/*
 * Shows all comments on one product as a paged list with pull-to-refresh and load-more. initData
 * reads the "goods_id" extra and builds the adapter, registering the activity as its load-more
 * listener. It then hands the refresh layout, list and adapter to the inherited base before
 * super.initData. loadListData sends the product id and page values to the presenter.
 * getListSuccess gathers each page into list, and notifyData updates the adapter and the refresh
 * state.
 */
package com.lm.pinniuqi.ui.home.good;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.AllPingLunBean;
import com.lm.pinniuqi.ui.adapter.PingLunListAdapter;
import com.lm.pinniuqi.ui.home.presenter.AllPingLunPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

//商品-所有评论-列表
public class AllPingLunActivity extends XListActivity<AllPingLunPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;//列表
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;//刷新布局
    PingLunListAdapter mPageAdapter;//页面适配器
    /**
     * Holds every page received so far; page 1 clears it first, so a refresh starts over.
     */
    List<AllPingLunBean.DataBean> list = new ArrayList<>();
    private String goods_id = "";


    @Override
    public AllPingLunPresenter newP() {
        return new AllPingLunPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_pinglun;
    }

    @OnClick({R.id.iv_title_left})
    public void toBack() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("所有评论");
        goods_id = getIntent().getExtras().getString("goods_id");
        initDataAdapter();

        //一定要给这些赋值
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;

        super.initData(savedInstanceState);
    }

    /**
     * 初始化适配器
     */
    private void initDataAdapter() {
        mPageAdapter = new PingLunListAdapter(list);//创建适配器
        // The activity itself receives the load-more requests for mRvList.
        mPageAdapter.setOnLoadMoreListener(this, mRvList);//设置加载更多监听
        mRvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);


    }

    public void getListSuccess(AllPingLunBean bean) {
        if (page == 1) {
            list.clear();
        }
        // A null page adds nothing but still goes on to notifyData, which handles that case
        // separately.
        if (bean.getData() != null) {
            list.addAll(bean.getData());
        }
        notifyData(bean);
    }

    //设置列表适配器数据
    private void notifyData(AllPingLunBean bean) {
        // A null page is an empty one: it ends loading and, on a refresh, shows the empty view.
        if(bean.getData()==null) {
            mPageAdapter.loadMoreEnd(false);
            if (isRefresh) {
                mPageAdapter.setNewData(new ArrayList<AllPingLunBean.DataBean>());
                mPageAdapter.setEmptyView(empty());
            }
            // In this branch the refresh indicator closes at once, without the 500 ms delay used
            // below.
            srlLayout.finishRefresh(true);
            // Returning here keeps the size checks below from reading a null list.
            return;
        }
        // With pageSize 20, a page of 20 leaves load-more open and a page of 7 ends it.
        if (bean.getData().size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        // A refresh replaces the shown rows with this page; load-more appends the page after them.
        if (isRefresh) {
            mPageAdapter.setNewData(bean.getData());
        } else {
            mPageAdapter.addData(bean.getData());
        }
        if (bean.getData().size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // unbind sets srlLayout to null, so this check skips the call if the views were
                // cleared during the 500 ms wait.
                if (srlLayout != null){
                    srlLayout.finishRefresh(true);
                }
            }
        }, 500);
    }

    //获取评论列表
    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int page, int pageSize) {
        // The product id from the intent goes with every page request, and page numbers are sent
        // as strings.
        getP().getData(goods_id,page + "", pageSize + "");
    }
}
