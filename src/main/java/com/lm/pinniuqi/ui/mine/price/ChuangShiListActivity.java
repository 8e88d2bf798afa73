/*
 * Shows a wallet statement in a RecyclerView, one page at a time. initData finds the views by id,
 * builds the adapter and hands the refresh layout, list and adapter to XListActivity's fields
 * before calling super.initData. loadListData asks the presenter for a page, and the presenter
 * answers through getData, which replaces or appends the rows and sets the load-more state.
 */
package com.lm.pinniuqi.ui.mine.price;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.PriceMXListBean;
import com.lm.pinniuqi.ui.adapter.PriceListAdapter;
import com.lm.pinniuqi.ui.mine.presenter.ChuangShiPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged 创始钱包 statement (views found by id: this screen has no _ViewBinding).
 */
public class ChuangShiListActivity extends XListActivity<ChuangShiPresenter> {
    SmartRefreshLayout srlLayout;
    RecyclerView mRvList;
    PriceListAdapter mPageAdapter;
    List<PriceMXListBean.DataBean> listMess = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikuan_list;
    }

    @Override
    public ChuangShiPresenter newP() {
        return new ChuangShiPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlLayout = findViewById(R.id.srl_layout);
        mRvList = findViewById(R.id.rv_list);
        ((TextView) findViewById(R.id.tv_title)).setText("创始钱包明细");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        mPageAdapter = new PriceListAdapter(listMess);
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
        // The inherited fields are filled before super.initData is called, so they are in place
        // for whatever the base class does with them there.
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
    }

    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int currentPage, int pageSize) {
        // Page number and size go to the presenter as strings; for example, page 2 of size 10 is
        // sent as "2" and "10".
        getP().getData("" + currentPage, "" + pageSize);
    }

    public void getData(PriceMXListBean bean) {
        listMess = bean.getData();
        // A page shorter than pageSize ends paging. With pageSize 10, a page of 10 rows marks
        // loading complete so another page may follow, while 7 rows call loadMoreEnd. A full page
        // on a refresh also sets up load-more again.
        if (isRefresh && listMess.size() >= pageSize) initLoadMore();
        if (listMess.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        // A refresh replaces the whole list; any other load appends the page to the rows already
        // shown.
        if (isRefresh) {
            mPageAdapter.setNewData(listMess);
        } else {
            mPageAdapter.addData(listMess);
        }
        if (listMess.size() <= 0) mPageAdapter.setEmptyView(empty());
        // The refresh indicator is closed half a second later, after the adapter already has its
        // data.
        new Handler().postDelayed(() -> srlLayout.finishRefresh(true), 500);
    }
}
