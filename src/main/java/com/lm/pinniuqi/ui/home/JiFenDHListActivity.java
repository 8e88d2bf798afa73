/*
 * Shows a paged two-column grid of items from JiFenListPresenter; refresh and load-more paging
 * come from the XListActivity base. initData hands the refresh layout, RecyclerView and adapter to
 * the base fields before calling the base initData. loadListData forwards the page request to the
 * presenter. getListSuccess applies each result, either replacing the adapter data on a refresh or
 * appending on load-more.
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
import com.lm.pinniuqi.ui.adapter.JiFenListAdapter;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.lm.pinniuqi.ui.home.presenter.JiFenListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class JiFenDHListActivity extends XListActivity<JiFenListPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    JiFenListAdapter mPageAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * After the first result, this holds only the latest page, not the accumulated list.
     */
    List<OtherGoodBean.DataBean> listMess = new ArrayList<>();

    @Override
    public JiFenListPresenter newP() {
        return new JiFenListPresenter();
    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("积分兑换");
        initDataAdapter();
        // These must come after initDataAdapter so that mPageAdapter is no longer null, and before
        // super.initData, which receives them.
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
    }

    private void initDataAdapter() {
        mPageAdapter = new JiFenListAdapter(listMess);
        // This activity is the load-more listener, attached to mRvList.
        mPageAdapter.setOnLoadMoreListener(this, mRvList);
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvList.setLayoutManager(mStaggeredGridLayoutManager);
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(JiFenDHListActivity.this, GoodDetailsActivity.class);
                // Unlike the search screen, goods_id is put as the id's own type rather than as a
                // String.
                intent.putExtra("goods_id", mPageAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int page, int pageSize) {
        // The page and size are sent to the presenter as decimal strings.
        getP().getData(page + "", pageSize + "");
    }

    public void getListSuccess(OtherGoodBean searchGoodBean) {
        // listMess holds only the latest page. The adapter keeps the accumulated data.
        // No data list means no items: an empty page.
        listMess = searchGoodBean.getData() != null ? searchGoodBean.getData() : new ArrayList<>();
        // initLoadMore runs only on a refresh that returns a full page. For example, with pageSize
        // 10, a refresh returning 10 items calls it and one returning 6 does not.
        if (isRefresh && listMess.size() >= pageSize){
            initLoadMore();
        }
        notifyData();
    }

    private void notifyData() {
        // A page shorter than pageSize ends load-more; a full page keeps it available.
        if (listMess.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            // A refresh replaces the adapter's data with this page, and a load-more appends this
            // page to it.
            mPageAdapter.setNewData(listMess);
        } else {
            mPageAdapter.addData(listMess);
        }
        if (listMess.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        new Handler().postDelayed(new Runnable() {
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
