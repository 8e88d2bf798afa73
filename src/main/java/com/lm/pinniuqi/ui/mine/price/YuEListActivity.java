/*
 * Shows one of several paged detail lists, chosen by the "type" extra, using the refresh and
 * paging support of XListActivity. initData picks the title, builds the adapter, hands the refresh
 * layout, list and adapter to the base class and then runs the base setup. loadListData asks the
 * presenter for a page, and getData takes a page's bean and feeds it to the adapter.
 */
package com.lm.pinniuqi.ui.mine.price;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.PriceMXListBean;
import com.lm.pinniuqi.ui.adapter.PriceListAdapter;
import com.lm.pinniuqi.ui.mine.presenter.PriceMXPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class YuEListActivity extends XListActivity<PriceMXPresenter> {
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private String type ="1";
    PriceListAdapter mPageAdapter;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    List<PriceMXListBean.DataBean> listMess = new ArrayList<>();

    @Override
    public int getLayoutId(){
        return R.layout.activity_tuikuan_list;
    }
    @Override
    public PriceMXPresenter newP() {
        return new PriceMXPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getExtras().getString("type");
        // Types other than "2", "3" and "4" get the same title as "1".
        switch (type){
            case "1":
                tv_title.setText("余额明细");
                break;
            case "2":
                tv_title.setText("积分明细");
                break;
            case "3":
                tv_title.setText("奖金明细");
                break;
            case "4":
                tv_title.setText("创始钱包明细");
                break;
            default:
                tv_title.setText("余额明细");
                break;

        }
        initAdapter();
        // These base-class fields are set after initAdapter and before super.initData, so the base
        // setup sees the real adapter rather than null.
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
    }
    private void initAdapter() {
        mPageAdapter = new PriceListAdapter(listMess);
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
    }

    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int currentPage, int pageSize) {
        // Page number and size are passed as strings, e.g. page 2 with size 10 becomes "2" and
        // "10".
        getP().getData(type,""+currentPage,""+pageSize);
    }

    public void getData(PriceMXListBean bean){
        listMess = bean.getData();
        // Load more is set up only when a refresh returns a full page; a shorter first page means
        // there is nothing more to load.
        if (isRefresh && bean.getData().size() >= pageSize) initLoadMore();
        notifyData();
    }
    private void notifyData() {
        if (listMess == null) return;
        // A short page ends paging: with pageSize 10, a page of 7 calls loadMoreEnd, while a page
        // of 10 calls loadMoreComplete so the next page can be requested.
        if (listMess.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        // A refresh replaces the adapter data and a later page is appended, so listMess only ever
        // holds the latest page.
        if (isRefresh) {
            mPageAdapter.setNewData(listMess);
        } else {
            mPageAdapter.addData(listMess);
        }
        if (listMess.size() <= 0) mPageAdapter.setEmptyView(empty());
        // The refresh indicator is closed after a 500 ms delay, posted on a Handler tied to the
        // current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        },500);
    }
}
