/*
 * Lists one-yuan lucky-draw goods ("一元夺宝") page by page in a single vertical column and opens the
 * detail screen for a tapped item. initData creates the adapter and passes the refresh layout,
 * list and adapter to the XListActivity base before its setup runs. loadListData requests a page
 * from the presenter. getListSuccess and notifyData then merge the result, replacing the data on
 * refresh and appending otherwise.
 */
package com.lm.pinniuqi.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.OtherGoodBean;
import com.lm.pinniuqi.ui.adapter.DuoBaoListAdapter;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.lm.pinniuqi.ui.home.presenter.DuoBaoListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 1元夺宝商品
 */
public class DuoBaoListActivity extends XListActivity<DuoBaoListPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    DuoBaoListAdapter mPageAdapter;
    /**
     * The adapter starts on this list. Each success reassigns it to the newest page alone.
     */
    List<OtherGoodBean.DataBean> listMess = new ArrayList<>();

    @Override
    public DuoBaoListPresenter newP() {
        return new DuoBaoListPresenter();
    }

    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("一元夺宝");
        initDataAdapter();
        this.rlRefreshLayout = srlLayout;
        this.recyclerView = mRvList;
        this.adapter = mPageAdapter;
        // Runs after the base fields are assigned, because the base setup relies on them.
        super.initData(savedInstanceState);
    }

    private void initDataAdapter() {
        mPageAdapter = new DuoBaoListAdapter(listMess);
        mPageAdapter.setOnLoadMoreListener(this, mRvList);
        // A vertical, non-reversed list, unlike the two-column grid in the BaoKuan screen.
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(DuoBaoListActivity.this, GoodDetailsActivity.class);
                // Reads from the adapter's accumulated data, since listMess holds only the last
                // page.
                intent.putExtra("goods_id", mPageAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int page, int pageSize) {
        // Sends page and size as text, e.g. page 1 with size 20 becomes "1" and "20".
        getP().getData(page+"",pageSize+"");
    }

    public void getListSuccess(OtherGoodBean bean) {
        // No data list means no items: an empty page.
        listMess = bean.getData() != null ? bean.getData() : new ArrayList<>();
        // After a refresh, load-more is re-armed only for a full page: with pageSize 20, 20 items
        // qualify and 7 do not.
        if (isRefresh && listMess.size() >= pageSize) {
            initLoadMore();
        }
        notifyData();
    }


    private void notifyData() {
        // Fewer items than pageSize, e.g. 7 of 20, ends paging. A full page keeps it open, so an
        // exact final page costs one extra empty request.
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
        // The refresh animation stops 500 ms later on the current thread's looper, whether this
        // was a refresh or an append.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

    @Override
    public int getLayoutId() {
        // Reuses the BaoKuan layout, so it must contain rv_list, srl_layout, tv_title and
        // iv_title_left.
        return R.layout.activity_baokuan_list;
    }
}
