/*
 * Shows a paged list of refund/after-sales entries and lets the user cancel or delete one after a
 * confirmation dialog. Paging comes from XListActivity. loadListData asks TuiKuanListPresenter for
 * a page, and the presenter answers through getListSuccess. notifyData then replaces or appends
 * the adapter data, depending on the inherited isRefresh flag. deleteSuccess restarts from page 1
 * as a refresh. The adapter is built before initData hands the views and adapter to the base
 * class.
 */
package com.lm.pinniuqi.ui.mine.order.tuikuan;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.ShouHuoListBean;
import com.lm.pinniuqi.ui.adapter.TuiKuanListAdapter;
import com.lm.pinniuqi.ui.mine.presenter.TuiKuanListPresenter;
import com.lm.pinniuqi.util.WinDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class TuiKuanListActivity extends XListActivity<TuiKuanListPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    /**
     * Holds only the latest page: getListSuccess overwrites it with each reply instead of
     * accumulating pages, so the adapter keeps the full list.
     */
    List<ShouHuoListBean.DataBean> listMess = new ArrayList<>();
    TuiKuanListAdapter mPageAdapter;

    @Override
    public TuiKuanListPresenter newP() {
        return new TuiKuanListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("退款/售后");
        // initAdapter must run first, or mPageAdapter is still null when it is copied into the
        // inherited adapter field.
        initAdapter();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        // The inherited refresh layout, recycler view and adapter fields are all set before
        // super.initData runs, so they are in place for the base class setup.
        super.initData(savedInstanceState);
    }

    private void initAdapter() {
        mPageAdapter = new TuiKuanListAdapter(listMess, new TuiKuanListAdapter.onBtnListener() {
            @Override
            public void onLeftClick(final int pos) {
                WinDialog.hintDialog(TuiKuanListActivity.this, "是否确定取消?", true, new WinDialog.OnSureListener() {
                    @Override
                    public void rightClick() {
                        // The request is keyed by the order_item_id of the first goods entry in
                        // the row at pos, converted to a string. The row must have at least one
                        // goods entry.
                        getP().cancelTuiKuan(mPageAdapter.getData().get(pos).getGoods().get(0).getOrder_item_id()+"");
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            }

            @Override
            public void onRightClick(final int pos) {
                WinDialog.hintDialog(TuiKuanListActivity.this, "是否确定删除?", true, new WinDialog.OnSureListener() {
                    @Override
                    public void rightClick() {
                        // Uses the same lookup as cancel; only the presenter call differs.
                        getP().deleteTuiKuan(mPageAdapter.getData().get(pos).getGoods().get(0).getOrder_item_id()+"");
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
    }

    /**
     * Restarts at page 1 with isRefresh set, so the reply replaces the list instead of being
     * appended after rows that may have changed.
     */
    public void deleteSuccess() {
        page = 1;
        isRefresh = true;
        getP().getData(page + "", pageSize + "");
    }

    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int pageNum, int pageSize) {
        // Only pageNum and pageSize are used, each sent as a decimal string; for example, page 2
        // becomes "2".
        getP().getData(pageNum + "", pageSize + "");
    }

    public void getListSuccess(ShouHuoListBean dataBean) {
        listMess = dataBean.getData();
        // Load-more is set up only on a refresh that came back full. With a pageSize of 10, a
        // reply of 10 rows enables it and a reply of 7 rows does not.
        if (isRefresh && listMess != null && listMess.size() >= pageSize) {
            initLoadMore();
        }
        notifyData();
    }

    private void notifyData() {
        // A null page returns before the adapter or the refresh indicator is touched.
        if (listMess == null) {
            return;
        }
        // A short page (fewer rows than pageSize) marks the end of the data. A full page only
        // completes the current load, so another page can still be requested.
        if (listMess.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        // A refresh swaps in the new list; a load-more reply is appended to the rows already
        // shown.
        if (isRefresh) {
            mPageAdapter.setNewData(listMess);
        } else {
            mPageAdapter.addData(listMess);
        }
        // The empty view is set whenever the returned page has no rows.
        if (listMess.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // The refresh indicator is closed 500 ms later on a new Handler, after the adapter has
        // been updated.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikuan_list;
    }
}
