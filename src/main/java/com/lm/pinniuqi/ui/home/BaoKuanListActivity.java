/*
 * Shows a paged two-column staggered grid of goods under the title "火热爆款" and opens a detail
 * screen for a tapped item. initData builds the adapter, then hands the refresh layout, list and
 * adapter to the XListActivity base before running its setup. Paging goes through loadListData,
 * which asks the presenter for one page. getListSuccess takes a fetched page, and notifyData
 * replaces or appends it depending on the inherited isRefresh flag.
 */
package com.lm.pinniuqi.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.OtherGoodBean;
import com.lm.pinniuqi.ui.adapter.BaoKuanListAdapter;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.lm.pinniuqi.ui.home.presenter.BaoKuanListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆款商品
 */
public class BaoKuanListActivity extends XListActivity<BaoKuanListPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    BaoKuanListAdapter mPageAdapter;
    /**
     * Starts as the adapter's backing list, then is reassigned on each success so that it holds
     * only the latest page, not every loaded item.
     */
    List<OtherGoodBean.DataBean> listMess = new ArrayList<>();
    String isBaoKuan = "";

    @Override
    public BaoKuanListPresenter newP() {
        return new BaoKuanListPresenter();
    }

    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("火热爆款");
        initDataAdapter();
        this.rlRefreshLayout = srlLayout;
        this.recyclerView = mRvList;
        this.adapter = mPageAdapter;
        // The three base fields are set first so the base setup sees them when it runs.
        super.initData(savedInstanceState);
    }

    private void initDataAdapter() {
        mPageAdapter = new BaoKuanListAdapter(listMess);
        // Registers this activity as the load-more listener, so scrolling to the end can trigger
        // loading the next page.
        mPageAdapter.setOnLoadMoreListener(this, mRvList);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvList.setLayoutManager(layoutManager);
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(BaoKuanListActivity.this, GoodDetailsActivity.class);
                // The position indexes the adapter's full data, which holds every page appended so
                // far, not listMess.
                intent.putExtra("goods_id", mPageAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int page, int pageSize) {
        // Page and size go to the presenter as strings, e.g. page 2, size 10 becomes "2" and "10".
        getP().getData(page+"",pageSize+"");
    }

    public void getListSuccess(OtherGoodBean bean) {
        // No data list means no items: an empty page.
        listMess = bean.getData() != null ? bean.getData() : new ArrayList<>();
        // Load-more is only re-armed after a refresh that filled a page: with pageSize 10, a
        // refresh returning 10 items calls initLoadMore, but one returning 4 does not.
        if (isRefresh && listMess.size() >= pageSize) {
            initLoadMore();
        }
        notifyData();
    }


    private void notifyData() {
        // A short page marks the end, e.g. 4 items against pageSize 10. A full page allows another
        // request, so a last page of exactly 10 leads to one more fetch that comes back empty.
        if (listMess.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            mPageAdapter.setNewData(listMess);
        } else {
            mPageAdapter.addData(listMess);
        }
        //没有数据情况下显示emptyview
        if (listMess.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // A Handler created with no arguments uses the current thread's looper. The refresh
        // indicator closes 500 ms later, after both refreshes and appends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baokuan_list;
    }
}
