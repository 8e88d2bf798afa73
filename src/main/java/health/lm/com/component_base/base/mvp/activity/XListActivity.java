/*
 * Base activity for paged lists built on a SmartRefreshLayout and a BaseQuickAdapter. initData
 * starts the first load, pull-to-refresh resets to page 1 through onRefresh, and scrolling near
 * the end advances the page through onLoadMoreRequested. Each of these paths ends in the abstract
 * loadListData, which receives isRefresh, page and pageSize.
 */
package health.lm.com.component_base.base.mvp.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import health.lm.com.component_base.base.mvp.inner.IPresent;

/**
 * 适用于列表使用的父类
 */
public abstract class XListActivity<P extends IPresent> extends XActivity<P> implements
        OnRefreshListener,
        BaseQuickAdapter
                .RequestLoadMoreListener {
    protected BaseQuickAdapter adapter;
    protected SmartRefreshLayout rlRefreshLayout;
    protected RecyclerView recyclerView;
    /**
     * A 1-based page index: onRefresh resets it to 1, and each load-more request adds one.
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
    RelativeLayout rlTitle;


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
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension and returns 0 when the identifier is
        // not found.
        Resources resources = getResources();
        int resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }


    /**
     * just for load more
     * <p>
     * NOTICE:load more after W# initData
     */
    protected void initLoadMore() {
        // With setPreLoadNumber 3, the adapter asks for more when the list is 3 items from its
        // end; mCurrentCounter records the item count at this moment.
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
        // Load-more is switched off first so it cannot request a later page while page 1 reloads.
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
        // Compares the adapter's total item count with pageSize. With pageSize 10, 7 items end
        // loading and hide the footer, while 20 items request the page already advanced above (for
        // example 3).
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
