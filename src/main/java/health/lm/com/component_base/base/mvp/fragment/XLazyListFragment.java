/*
 * Lazy-loading fragment base for paged lists backed by a SmartRefreshLayout and a
 * BaseQuickAdapter. initData starts the first load, onRefresh reloads from page 1, and
 * onLoadMoreRequested asks for the next page; every path ends in the abstract loadListData.
 */
package health.lm.com.component_base.base.mvp.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import health.lm.com.component_base.base.mvp.inner.IPresent;

public abstract class XLazyListFragment<P extends IPresent> extends XLazyFragment<P> implements
        OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    protected BaseQuickAdapter adapter;
    protected SmartRefreshLayout rlRefreshLayout;
    protected RecyclerView recyclerView;
    /**
     * A 1-based page index, reset to 1 by onRefresh and raised by one on each load-more request.
     */
    protected int page = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;
    protected boolean isNeedRefresh = false; //打开页面时是否自动刷新
    /**
     * just for load more....
     */
    protected int setPreLoadNumber = 3;
    protected int mCurrentCounter = 0;
    protected int mTotalCounter = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            if (isNeedRefresh) {
                rlRefreshLayout.autoRefresh();
            } else {
                loadListData(true, rlRefreshLayout, page, pageSize);
            }
        }
        if (adapter != null) {
            adapter.openLoadAnimation();
        }
    }

    /**
     * just for load more
     * <p>
     * NOTICE:load more after W# initData
     */
    protected void initLoadMore() {
        // The adapter then requests more when the list is setPreLoadNumber (3) items from its end.
        if (adapter != null && recyclerView != null) {
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.setPreLoadNumber(setPreLoadNumber);
            mCurrentCounter = adapter.getData().size();
        }
    }

    /**
     * 刷新页面
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Load-more is disabled so it cannot fire for an old page while page 1 reloads.
        page = 1;
        isRefresh = true;
        if (adapter != null) {
            this.adapter.setEnableLoadMore(false);
        }
        loadListData(isRefresh, rlRefreshLayout, page, pageSize);
    }

    /**
     * 加载数据
     * 本身
     * 下拉刷新控件
     *
     * @param page     当前页数
     * @param pageSize 当前页需要显示的数量
     */
    public abstract void loadListData(boolean isRefresh, Object rlRefresh, int page, int
            pageSize);

    /**
     * 加载数据
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        isRefresh = false;
        if (adapter == null) return;
        // Uses the whole list size. With pageSize 10, 7 items end loading with the footer hidden,
        // while 20 items load the new page.
        if (adapter.getData().size() < pageSize) {
            /**
             * 结束加载
             */
            adapter.loadMoreEnd(true);
        } else {
            adapter.setEnableLoadMore(true);
            loadListData(isRefresh, rlRefreshLayout, page, pageSize);
        }
    }
}
