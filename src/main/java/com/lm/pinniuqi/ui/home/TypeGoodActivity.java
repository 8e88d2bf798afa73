/*
 * Shows goods for one category. The screen has a horizontal strip of top categories, a five-column
 * grid of subcategories, and a goods list that is drawn either as a vertical list or as a
 * two-column staggered grid. Both adapters share one backing list. initData reads an optional
 * cate_id and requests the top categories. getTypeListSuccess then picks the category and asks for
 * its subcategories and first goods page, and getListSuccess appends each page. Pull-to-refresh
 * and load-more go through mHandler, which resets or advances page before it asks for data again.
 */
package com.lm.pinniuqi.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.SearchGoodBean;
import com.lm.pinniuqi.bean.TypeBean;
import com.lm.pinniuqi.ui.adapter.TypeGood2Adapter;
import com.lm.pinniuqi.ui.adapter.TypeGoodAdapter;
import com.lm.pinniuqi.ui.adapter.TypeItemAdapter;
import com.lm.pinniuqi.ui.adapter.TypeTopAdapter;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.lm.pinniuqi.ui.home.presenter.TypeGoodPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class TypeGoodActivity extends XActivity<TypeGoodPresenter> {

    @BindView(R.id.recyclerViewTop)
    RecyclerView recyclerViewTop;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rv_list2)
    RecyclerView mRvList2;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.iv_list_type)
    ImageView iv_list_type;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerView_type;


    /**
     * Both goods adapters wrap the same list, so one fill updates both layouts and toggling
     * between them needs no reload.
     */
    TypeGoodAdapter mPageAdapter;
    TypeGood2Adapter mPageAdapter2;
    TypeTopAdapter adapterTop;
    TypeItemAdapter typeAdapter;

    List<SearchGoodBean.DataBean> list = new ArrayList<>();
    List<TypeBean> listType = new ArrayList<>();
    List<TypeBean> listType2 = new ArrayList<>();

    /**
     * Flips on each toUpdataList call. When it is true, the vertical list is visible and the
     * staggered grid is hidden.
     */
    private Boolean isOpenOne = false;
    /**
     * The page number starts at 1 and is sent as a string. getListSuccess clears the list only
     * when page is 1.
     */
    private int page = 1;
    /**
     * This is also the threshold for detecting the last page in notifyData.
     */
    private int pageSize = 10;
    /**
     * This stays null when the intent has no cate_id. getTypeListSuccess then fills it from the
     * first category returned.
     */
    private String cate_id;
    Boolean isRefresh = true;

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public TypeGoodPresenter newP() {
        return new TypeGoodPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarFullTransparent();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("cate_id")) {
                cate_id = getIntent().getExtras().getString("cate_id");
            }
        }

        initAdapter();

        // Requests only the top category list here. Goods are first requested from
        // getTypeListSuccess, once a category id is known.
        getP().getType("1", "20", "1", cate_id, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_good;
    }


    /**
     * Uses the current page and cate_id, so callers must set page before calling it.
     */
    public void getData() {
        getP().getData("" + page, "" + pageSize, cate_id, "", "");

    }

    @OnClick(R.id.iv_list_type)
    public void toUpdataList() {
        if (isOpenOne) {
            isOpenOne = false;
            mRvList.setVisibility(View.GONE);
            mRvList2.setVisibility(View.VISIBLE);
            iv_list_type.setImageResource(R.mipmap.icon_heng);
        } else {
            isOpenOne = true;
            mRvList.setVisibility(View.VISIBLE);
            mRvList2.setVisibility(View.GONE);
            iv_list_type.setImageResource(R.mipmap.icon_shu);
        }
    }

    public void initAdapter() {

        // Refresh does not load at once. It posts a what=1 message that mHandler handles after 800
        // ms.
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                List<SearchGoodBean> listBean = new ArrayList<>();
                Message msg = new Message();
                msg.what = 1;
                msg.obj = listBean;
                mHandler.sendMessageDelayed(msg, 800);
            }
        });
        // Load-more posts a what=2 message with the same 800 ms delay.
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                List<SearchGoodBean> listBean = new ArrayList<>();
                Message msg = new Message();
                msg.what = 2;
                msg.obj = listBean;
                mHandler.sendMessageDelayed(msg, 800);
            }
        });

        adapterTop = new TypeTopAdapter(listType);
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerViewTop.setAdapter(adapterTop);
        adapterTop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selection flag first, so only the tapped category stays
                // highlighted.
                for (int i = 0; i < listType.size(); i++) {
                    listType.get(i).setSelect(false);
                }
                listType.get(position).setSelect(true);
                cate_id = listType.get(position).getId();
                adapterTop.notifyDataSetChanged();

                getP().getType("1", "10", "2", cate_id, "1");

                // The reset comes before getData so that getListSuccess replaces the list. For
                // example, after scrolling to page 3, a new category would otherwise be appended
                // after old goods.
                page = 1;
                getP().getData("" + page, "" + pageSize, cate_id, "", "");

            }
        });

        typeAdapter = new TypeItemAdapter(listType2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false); //布局显示控制器为网格布局
        recyclerView_type.setLayoutManager(gridLayoutManager);                                                     //列数为5，方向为垂直
        recyclerView_type.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // An item whose id is "0" does not open a category. Any other item opens
                // GoodMoreActivity with its id and title.
                if ("0".equals(listType2.get(position).getId())) {
                    //跳转首页
                    gotoActivity(MainActivity.class);
                    //通知首页切换到购物车模块
                    Intent intent = new Intent();
                    intent.setAction("updataCar");
                    intent.putExtra("isCar", "0");
                    sendBroadcast(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("cate_id", "" + listType2.get(position).getId());
                    bundle.putString("content", "" + listType2.get(position).getTitle());
                    gotoActivity(GoodMoreActivity.class, false, bundle);
                }
            }
        });

        mPageAdapter2 = new TypeGood2Adapter(list);
        // Two columns, with items of uneven height laid out vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvList2.setLayoutManager(staggeredGridLayoutManager);
        mRvList2.setAdapter(mPageAdapter2);
        mPageAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The adapter's data is the shared list, so position indexes the same goods that
                // getListSuccess loaded.
                bundle.putString("goods_id", "" + mPageAdapter2.getData().get(position).getId());
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });

        mPageAdapter = new TypeGoodAdapter(list);
        mRvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", "" + mPageAdapter.getData().get(position).getId());
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });

    }


    /**
     * Replaces the top category list. If cate_id came from the intent, it marks each item whose id
     * matches; for example, a cate_id equal to the third item's id highlights that item. Otherwise
     * it takes the first item's id without marking it. When the response is empty, neither
     * subcategories nor goods are requested.
     */
    public void getTypeListSuccess(List<TypeBean> typeBean) {
        listType.clear();
        listType.addAll(typeBean);
        adapterTop.notifyDataSetChanged();

        if (typeBean.size() > 0) {
            if (!TextUtils.isEmpty(cate_id)) {
                //跳转选中
                for (int i = 0; i < typeBean.size(); i++) {
                    if (cate_id.equals(typeBean.get(i).getId())) {
                        listType.get(i).setSelect(true);
                    }
                }
            } else {
                cate_id = typeBean.get(0).getId();
            }

            getP().getType("1", "10", "2", cate_id, "1");

            // page still holds its current value here, which is 1 on first entry.
            getP().getData("" + page, "" + pageSize, cate_id, "", "");
        }

    }

    /**
     * Hides the subcategory grid when it has no items, so the grid does not take up empty space.
     */
    public void getType2ListSuccess(List<TypeBean> typeBean) {
        listType2.clear();
        listType2.addAll(typeBean);
        typeAdapter.notifyDataSetChanged();
        if (listType2.size() <= 0) {
            recyclerView_type.setVisibility(View.GONE);
        } else {
            recyclerView_type.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Page 1 replaces the contents and later pages append. Both adapters see the change through
     * the shared list.
     */
    public void getListSuccess(SearchGoodBean searchGoodBean) {
        if (page == 1) {
            list.clear();
        }
        list.addAll(searchGoodBean.getData());

        notifyData(searchGoodBean);
    }


    private void notifyData(SearchGoodBean searchGoodBean) {
        if (searchGoodBean.getData() == null) {
            return;
        }
        // A short page means no more data. For example, 7 items with a page size of 10 ends
        // load-more, while exactly 10 allows another load.
        if (searchGoodBean.getData().size() < pageSize) {
            // 数据全部加载完毕
            mPageAdapter.loadMoreEnd(false);
            mPageAdapter2.loadMoreEnd(false);
        } else {
            // 成功获取更多数据
            mPageAdapter.loadMoreComplete();
            mPageAdapter2.loadMoreComplete();
        }

        mPageAdapter.notifyDataSetChanged();
        mPageAdapter2.notifyDataSetChanged();
        // Only a page with zero items shows the empty view. A short but non-empty page just ends
        // load-more.
        if (searchGoodBean.getData().size() <= 0) {
            mPageAdapter.setEmptyView(empty());
            mPageAdapter2.setEmptyView(empty());
        }

        // The refresh indicator closes 500 ms later. The null check covers srlLayout having been
        // cleared by unbind before then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (srlLayout != null) {
                    srlLayout.finishRefresh(true);
                }

            }

        }, 500);
    }


    /**
     * The delayed refresh and load-more messages arrive here. what 1 restarts at page 1, and what
     * 2 moves to the next page. The refresh or load-more indicator is finished as soon as the
     * request is issued, not when its data arrives. Returning false lets the handler's own
     * handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    page = 1;
                    isRefresh = true;
                    getData();
                    srlLayout.finishRefresh(true);
                    break;
                case 2:
                    page++;
                    isRefresh = false;
                    getData();
                    srlLayout.finishLoadMore(true);
                    break;
            }
            return false;
        }
    });


    @OnClick(R.id.ll_sousuo)
    public void toSouSuo() {
        // Opens the search screen.
        gotoActivity(SouSuoActivity.class);
    }


    /**
     * On API 21 and above, it clears the translucent flag and draws a fully transparent status
     * bar. On API 19–20, it falls back to the translucent flag. Older versions are left unchanged.
     */
    protected void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
