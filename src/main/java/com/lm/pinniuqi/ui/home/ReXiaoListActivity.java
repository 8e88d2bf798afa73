/*
 * Lists best-selling goods in a two-column staggered grid, page by page. XListActivity drives
 * refresh and load-more and calls loadListData, which asks ReXiaoListPresenter for a page. The
 * result comes back through getListSuccess, which decides from the page size whether more pages
 * remain. Tapping a card opens GoodDetailsActivity with its goods_id.
 */
package com.lm.pinniuqi.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.HomeGoodListBean;
import com.lm.pinniuqi.ui.adapter.ReXiaoListAdapter;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.lm.pinniuqi.ui.home.presenter.ReXiaoListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销商品 (views found by id: this screen has no _ViewBinding)
 */
public class ReXiaoListActivity extends XListActivity<ReXiaoListPresenter> {
    RecyclerView mRvList;
    SmartRefreshLayout srlLayout;
    ReXiaoListAdapter mPageAdapter;
    List<HomeGoodListBean.DataBean> listMess = new ArrayList<>();

    @Override
    public ReXiaoListPresenter newP() {
        return new ReXiaoListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baokuan_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRvList = findViewById(R.id.rv_list);
        srlLayout = findViewById(R.id.srl_layout);
        ((TextView) findViewById(R.id.tv_title)).setText("热销专区");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        mPageAdapter = new ReXiaoListAdapter(listMess);
        mPageAdapter.setOnLoadMoreListener(this, mRvList);
        // Two columns, each item taking its own height.
        mRvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(ReXiaoListActivity.this, GoodDetailsActivity.class);
                intent.putExtra("goods_id", mPageAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        // The base class reads these fields, so they are set before super.initData.
        this.rlRefreshLayout = srlLayout;
        this.recyclerView = mRvList;
        this.adapter = mPageAdapter;
        super.initData(savedInstanceState);
    }

    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int page, int pageSize) {
        // Page number and page size are sent as strings.
        getP().getData(page + "", pageSize + "");
    }

    public void getListSuccess(HomeGoodListBean bean) {
        listMess = bean.getData();
        // Load-more is armed only after a refresh whose page was full.
        if (isRefresh && listMess.size() >= pageSize) initLoadMore();
        // With pageSize 10, a page of 4 ends loading and a page of 10 keeps it open.
        if (listMess.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        // A refresh replaces the data; a load-more appends it.
        if (isRefresh) {
            mPageAdapter.setNewData(listMess);
        } else {
            mPageAdapter.addData(listMess);
        }
        if (listMess.size() <= 0) mPageAdapter.setEmptyView(empty());
        // The refresh indicator is closed after a 500 ms delay, on every page.
        new Handler().postDelayed(() -> srlLayout.finishRefresh(true), 500);
    }
}
