/*
 * Shows one category of system messages as a paged, pull-to-refresh list and opens a message's
 * details when a row is tapped. initData reads the "type" extra and sets the title for types 2, 3
 * and 4. It then builds the adapter and hands the refresh layout, list and adapter to the
 * inherited list base before calling super.initData. loadListData passes the type and page values
 * to the presenter as strings. getListSuccess takes a received page, and notifyData pushes it to
 * the adapter, sets the load-more state and ends the refresh animation after 500 ms.
 */
package com.lm.pinniuqi.ui.home;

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
import com.lm.pinniuqi.bean.MessageListBean;
import com.lm.pinniuqi.ui.adapter.XTMessAdapter;
import com.lm.pinniuqi.ui.home.presenter.XTMessPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class XTMessActivity extends XListActivity<XTMessPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;//列表
    XTMessAdapter mPageAdapter;//页面适配器
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;//刷新布局
    /**
     * Backs the adapter when it is created; getListSuccess later points this field at each newly
     * received page instead.
     */
    List<MessageListBean.DataBean> listMess = new ArrayList<>();
    /**
     * Starts as "2", but initData overwrites it with the intent extra before any page is
     * requested.
     */
    private String type = "2";


    @OnClick({R.id.iv_title_left})
    public void toBack() {
        finish();
    }

    @Override
    public XTMessPresenter newP() {
        return new XTMessPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getExtras().getString("type");

        // Any other type leaves the title text as the layout defines it.
        switch (type) {
            case "2":
                tv_title.setText("提醒消息");
                break;
            case "3":
                tv_title.setText("客服消息");
                break;
            case "4":
                tv_title.setText("重要消息");
                break;
        }

        // Must run before the three assignments below, or adapter would be given a still-null
        // mPageAdapter.
        initDataAdapter();

        //一定要给这些赋值
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;

        super.initData(savedInstanceState);
    }

    /**
     * 初始化适配器
     */
    private void initDataAdapter() {
        mPageAdapter = new XTMessAdapter(listMess);//创建适配器
        mRvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",mPageAdapter.getData().get(position).getId()+"");
                gotoActivity(XTMessageDetailsActivity.class, false, bundle);
                // Marking the item read and notifying the adapter lets the row redraw in its read
                // state once the details screen closes.
                mPageAdapter.getData().get(position).setRead(true);
                mPageAdapter.notifyDataSetChanged();
            }
        });
    }

    //获取消息列表
    @Override
    public void loadListData(boolean isRefresh, Object rlRefresh, int page, int pageSize) {
        getP().getData(type, page + "", pageSize + "");
    }

    public void getListSuccess(MessageListBean bean) {
        // No data list means no items: an empty page.
        this.listMess = bean.getData() != null ? bean.getData() : new ArrayList<>();
        // A full first page, such as 10 items with pageSize 10, means more may follow, so
        // load-more is set up; a shorter first page skips it.
        if (isRefresh && listMess.size() >= pageSize) {
            initLoadMore();
        }
        notifyData();
    }

    //设置列表适配器数据
    private void notifyData() {
        // Fewer items than pageSize marks the last page: with pageSize 10, a page of 3 ends
        // loading, while a page of 10 completes it so the next page can be requested.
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
        if (listMess.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // new Handler() posts to the calling thread's looper, so the refresh indicator closes half
        // a second after the data is set rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }
}
