/*
 * Paged list of messages of one type, opened from MessageActivity with type "1". The XListActivity
 * base asks for pages through loadListData, which passes the type, page and page size to the
 * presenter. getListSuccess takes each returned page, and notifyData either replaces the list on
 * refresh or appends to it, decides whether more pages may follow, and ends the pull-to-refresh.
 * Tapping an item opens its details and marks it read in the list. GuangGaoUtils.banner fills
 * banner_container, and QbManager.destroyBannerAll runs in onDestroy.
 */
package com.lm.pinniuqi.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MessageListBean;
import com.lm.pinniuqi.ui.adapter.OrderMessAdapter;
import com.lm.pinniuqi.ui.home.presenter.OrderMessPresenter;
import com.lm.pinniuqi.util.GuangGaoUtils;
import com.qubian.mob.QbManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderMessActivity extends XListActivity<OrderMessPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner_container)
    FrameLayout banner_container;

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public OrderMessPresenter newP() {
        return new OrderMessPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_message;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("订单消息");
        // Reads the type from the launching Bundle; MessageActivity's order row puts "1", the same
        // as the field's default.
        type = getIntent().getExtras().getString("type");
        initDataAdapter();
        // These base-class fields are set before super.initData so the base setup works with this
        // screen's refresh layout, list and adapter.
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
        GuangGaoUtils.banner(this, banner_container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QbManager.destroyBannerAll();
    }

    private void initDataAdapter() {
        mPageAdapter = new OrderMessAdapter(listMess);
        mRvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mPageAdapter.getData().get(position).getId());
                gotoActivity(XTMessageDetailsActivity.class, false, bundle);
                // Marks the item read in memory and redraws, so the row changes without a reload;
                // no request is sent from here.
                mPageAdapter.getData().get(position).setRead(true);
                mPageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds only the most recent page; each response replaces it before it is handed to the
     * adapter.
     */
    List<MessageListBean.DataBean> listMess = new ArrayList<>();
    OrderMessAdapter mPageAdapter;
    private String type = "1";

    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int page, int pageSize) {
        getP().getData(type, "" + page, "" + pageSize);
    }

    public void getListSuccess(MessageListBean bean) {
        // No data list means no items: an empty page.
        listMess = bean.getData() != null ? bean.getData() : new ArrayList<>();

        // isRefresh and pageSize come from the base class. Load-more is turned on only when a
        // refresh returns a full first page. Example: with pageSize 10, a refresh returning 10
        // items enables it, while 4 items do not.
        if (isRefresh && listMess.size() >= pageSize)
            initLoadMore();
        notifyData();
    }

    private void notifyData() {
        // A page shorter than pageSize is treated as the last one, so loading more ends. With
        // pageSize 10, 7 items end it, while exactly 10 items allow another request, which may
        // come back empty.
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
        // An empty page sets the empty view built by the base class's empty().
        if (listMess.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // Ends the pull-to-refresh 500 ms later, marked successful, after both a refresh and a
        // load-more.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);

    }

}
