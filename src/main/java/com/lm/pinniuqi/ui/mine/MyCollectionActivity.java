/*
 * Lists the user's saved goods page by page and lets each row cancel its saving. initData builds
 * the adapter, hands the refresh layout, list and adapter to XListActivity's fields, and only then
 * runs the base initData. loadListData passes the page number and size to the presenter as
 * strings, and getData with notifyData merges each returned page into the adapter. A delete tap
 * records the row in selectPosition, and cancelSuccess later removes that row.
 */
package com.lm.pinniuqi.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.CollectionListBean;
import com.lm.pinniuqi.ui.adapter.MyCollectionAdapter;
import com.lm.pinniuqi.ui.mine.presenter.MyCollectionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends XListActivity<MyCollectionPresenter>{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    MyCollectionAdapter mPageAdapter;
    List<CollectionListBean.DataBean> listMess = new ArrayList<>();
    int selectPosition = 0;

    @OnClick({R.id.iv_title_left})
    public void toBack() {
        finish();

    }

    @Override
    public MyCollectionPresenter newP() {
        return new MyCollectionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的收藏");
        initAdapter();
        // These fields are assigned after initAdapter and before super.initData, so the base
        // initData sees the configured views and a non-null adapter.
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
    }

    private void initAdapter() {
        mPageAdapter = new MyCollectionAdapter(listMess, new MyCollectionAdapter.OnBtnListener() {
            @Override
            public void deleteClick(int position) {
                selectPosition = position;
                // position indexes all loaded pages, listMess holds only the last one
                getP().cancelCollection(mPageAdapter.getData().get(position).getGoods_id()+"");
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
    }

    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int pn, int ps) {
        getP().getData(pn+"", ps+"");
    }

    public void getData(CollectionListBean bean) {
        listMess = bean.getData();
        // Load-more is enabled only on a refresh whose page is full. For example, with pageSize 10
        // a first page of 10 rows enables it, and a first page of 7 does not.
        if(isRefresh&&bean.getData().size()>=pageSize) initLoadMore();
        notifyData();
    }
    private void notifyData() {

        if (listMess == null) return;
        // A short page ends paging. With pageSize 10, a page of 7 rows calls loadMoreEnd(false),
        // while a page of 10 rows calls loadMoreComplete so another page may be requested.
        if (listMess.size()<pageSize){
            mPageAdapter.loadMoreEnd(false);
        }else {
            mPageAdapter.loadMoreComplete();
        }
        // A refresh replaces the adapter's rows with this page; any other load appends the page
        // after the rows already loaded.
        if (isRefresh) {
            mPageAdapter.setNewData(listMess);
        } else {
            mPageAdapter.addData(listMess);
        }
        if (listMess.size()<=0){
            mPageAdapter.setEmptyView(empty());
        }
        // The refresh spinner is stopped 500 ms later, whether this load was a refresh or a
        // load-more.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

    public void cancelSuccess() {
        ToastUtil.getInstance()._short(this,"取消收藏成功");
        // adapter is the same object as mPageAdapter, so this removes the row the delete tap
        // pointed at.
        adapter.getData().remove(selectPosition);
        adapter.notifyDataSetChanged();
    }
}
