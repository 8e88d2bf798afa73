/*
 * Shows a paged product list for either a search keyword or a category id taken from the intent.
 * The user can sort by the zonghe tab, by sales or by price, and can switch between a
 * single-column list and a two-column staggered grid. Both RecyclerViews are backed by the same
 * listMess instance, so one loaded page updates both layouts. Pull-to-refresh and load-more post
 * delayed messages to mHandler, which sets page and calls the presenter. Each sort handler resets
 * page to 1 and reissues the same keyword-or-category query. getListSuccess takes a result page,
 * replaces or extends listMess depending on page, and then updates the paging state on both
 * adapters.
 */
package com.lm.pinniuqi.ui.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.SearchGoodBean;
import com.lm.pinniuqi.ui.adapter.GoodMore2Adapter;
import com.lm.pinniuqi.ui.adapter.GoodMoreAdapter;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.lm.pinniuqi.ui.home.presenter.GoodMorePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load takes one of two paths: a non-empty cate_id queries by category, and an empty one
 * queries by the trimmed text in et_search.
 */
public class GoodMoreActivity extends XActivity<GoodMorePresenter> {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rv_list2)
    RecyclerView mRvList2;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.iv_sanjiao)
    ImageView iv_sanjiao;
    @BindView(R.id.iv_list_type)
    ImageView iv_list_type;
    /**
     * The single-column adapter (mRvList) and the grid adapter (mRvList2) are both constructed
     * over listMess, so they always show the same items.
     */
    GoodMoreAdapter mPageAdapter;
    GoodMore2Adapter mPageAdapter2;
    /**
     * Page 1 makes getListSuccess clear listMess before adding, and higher pages append; pageSize
     * 10 is also the threshold that ends load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    private String content = "";
    private String cate_id = "";
    /**
     * While true, the next price tap sets sort_order to desc; after that, each price tap flips it.
     * The zonghe and sales tabs set it back to true.
     */
    private Boolean isFirstMoney = true;//第一次点击金额
    /**
     * True after toUpdataList has made the single-column mRvList visible, and false after it has
     * switched to the grid mRvList2.
     */
    private Boolean isOpenOne = false;
    String sort_order = "desc";//排序方式 asc desc    综合
    String sort_by = "";//排序种类[show_sale=销量][price=现价]
    /**
     * This list is shared with both adapters, so it must be mutated in place; assigning a new list
     * here would detach it from the adapters.
     */
    List<SearchGoodBean.DataBean> listMess = new ArrayList<>();

    @Override
    public GoodMorePresenter newP() {
        return new GoodMorePresenter();
    }

    Boolean isRefresh = true;
    /**
     * Message what 1 is a refresh and what 2 is a load-more; both choose the keyword or category
     * query in the same way as initData. Any other value is ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    page = 1;
                    isRefresh = true;
                    if (TextUtils.isEmpty(cate_id)) {
                        getData();
                    } else {
                        // The category query ignores whatever text is in the search box.
                        getP().getDataCate(page + "", pageSize + "", cate_id, sort_order, sort_by);

                    }
                    // The refresh indicator is closed as soon as the request is issued, not when
                    // the result arrives; notifyData closes it again 500 ms after data is applied.
                    srlLayout.finishRefresh(true);
                    break;
                case 2:
                    // The page is advanced before the request, so a load-more from page 2 asks for
                    // page 3.
                    page++;
                    isRefresh = false;
                    if (TextUtils.isEmpty(cate_id)) {
                        getData();
                    } else {
                        getP().getDataCate(page + "", pageSize + "", cate_id, sort_order, sort_by);

                    }
                    srlLayout.finishLoadMore(true);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });
    /**
     * Holds the last view passed to the grid adapter's cart callback.
     */
    View carView;

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("content")) {
                // The keyword is also written into the search box, because getData reads the query
                // from et_search and not from content.
                content = getIntent().getExtras().getString("content");
                et_search.setText(content);
            }
            if (bundle.containsKey("cate_id")) {
                cate_id = getIntent().getExtras().getString("cate_id");
                et_search.setText(content);
            }
        }
        // Marks the zonghe tab as the active one, which matches the initial empty sort_by.
        tv_zonghe.setSelected(true);
        initDataAdapter();
        // Pressing Enter (on key up) starts a keyword search from page 1 and clears cate_id. After
        // that, refresh, load-more and the sort tabs also use the keyword path. Returning true
        // consumes the key.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    page = 1;
                    isRefresh = true;
                    cate_id = "";
                    getData();
                    return true;
                }
                return false;
            }
        });
        // Initial load. A category id from the intent takes priority over the keyword.
        if (TextUtils.isEmpty(cate_id)) {
            getData();
        } else {
            getP().getDataCate(page + "", pageSize + "", cate_id, sort_order, sort_by);

        }
    }

    public void getData() {
        // If the box is empty or only whitespace, a toast is shown and no request is made, so
        // refreshes and sort taps on the keyword path do nothing until text is entered.
        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
            ToastUtil.getInstance()._short(this, "请输入商品名称");
            return;
        }
        getP().getData(page + "", pageSize + "", et_search.getText().toString().trim(), sort_order, sort_by);
    }

    /**
     * On API 21 and above, the status bar is drawn fully transparent by the window. On API 19–20
     * it can only be made translucent, and older versions are left unchanged.
     */
    protected void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initDataAdapter() {
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                List list = new ArrayList();
                Message message = new Message();
                message.what = 1;
                message.obj = list;
                // Both pull gestures wait 800 ms before mHandler starts the request.
                mHandler.sendMessageDelayed(message, 800);
            }
        });
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                List list = new ArrayList();
                Message message = new Message();
                message.what = 2;
                message.obj = list;
                mHandler.sendMessageDelayed(message, 800);
            }
        });
        mPageAdapter2 = new GoodMore2Adapter(listMess, new GoodMore2Adapter.OnBtnListener() {
            @Override
            public void onCarClick(View viewCar, int position) {
                // The grid adapter's cart callback only records the view and starts no action.
                carView = viewCar;
            }
        });
        // A vertical grid with 2 columns; item heights can differ because it is staggered.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvList2.setLayoutManager(mStaggeredGridLayoutManager);
        mRvList2.setAdapter(mPageAdapter2);
        mPageAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item id is passed to the detail screen as a String, built by concatenating
                // it with an empty string.
                bundle.putString("goods_id", mPageAdapter2.getData().get(position).getId() + "");
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });
        mPageAdapter = new GoodMoreAdapter(listMess, new GoodMoreAdapter.OnBtnListener() {
            @Override
            public void onCarClick(View viewCar, int position) {

            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter data, which is listMess, so it matches the item
                // that was tapped.
                bundle.putString("goods_id", mPageAdapter.getData().get(position).getId() + "");
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });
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

    public void getListSuccess(SearchGoodBean searchGoodBean) {
        // A page-1 result replaces the list, for example after a refresh or a sort change; later
        // pages are appended.
        if (page == 1) {
            listMess.clear();
        }
        // A null data list adds nothing, and notifyData then returns before touching the adapters.
        if (searchGoodBean.getData() != null) {
            listMess.addAll(searchGoodBean.getData());
        }
        notifyData(searchGoodBean);
    }

    private void notifyData(SearchGoodBean searchGoodBean) {
        if (searchGoodBean.getData() == null) {
            return;
        }
        // A short page means there is nothing more to load. For example, 7 items with pageSize 10
        // ends load-more, while exactly 10 keeps it enabled.
        if (searchGoodBean.getData().size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
            mPageAdapter2.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
            mPageAdapter2.loadMoreComplete();
        }
        mPageAdapter.notifyDataSetChanged();
        mPageAdapter2.notifyDataSetChanged();
        // The empty view is set only when this page has no items. An empty later page leaves the
        // items already loaded on screen.
        if (searchGoodBean.getData().size() <= 0) {
            mPageAdapter.setEmptyView(empty());
            mPageAdapter2.setEmptyView(empty());
        }
        // The refresh indicator is closed a second time, 500 ms after the data is applied.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

    @OnClick(R.id.tv_zonghe)
    public void toZongHe() {
        sort_by = "";
        isFirstMoney = true;
        tv_zonghe.setSelected(true);
        tv_xiaoliang.setSelected(false);
        rl_price.setSelected(false);
        iv_sanjiao.setImageResource(R.mipmap.sanjiao_sx_hei);
        page = 1;
        isRefresh = true;
        if (TextUtils.isEmpty(cate_id)) {
            getData();
        } else {
            getP().getDataCate(page + "", pageSize + "", cate_id, sort_order, sort_by);

        }
    }

    /**
     * Sales always sorts descending and re-arms the price toggle for its next tap.
     */
    @OnClick(R.id.tv_xiaoliang)
    public void toXiaoLiang() {
        sort_by = "show_sale";
        isFirstMoney = true;
        sort_order = "desc";
        tv_zonghe.setSelected(false);
        tv_xiaoliang.setSelected(true);
        rl_price.setSelected(false);
        iv_sanjiao.setImageResource(R.mipmap.sanjiao_sx_hei);
        page = 1;
        isRefresh = true;
        if (TextUtils.isEmpty(cate_id)) {
            getData();
        } else {
            getP().getDataCate(page + "", pageSize + "", cate_id, sort_order, sort_by);

        }
    }

    @OnClick(R.id.rl_price)
    public void toPrice() {
        sort_by = "price";
        if (isFirstMoney) {
            sort_order = "desc";
            tv_zonghe.setSelected(false);
            tv_xiaoliang.setSelected(false);
            rl_price.setSelected(true);
            if ("desc".equals(sort_order)) {
                iv_sanjiao.setImageResource(R.mipmap.sanjiao_shang);
            } else {
                iv_sanjiao.setImageResource(R.mipmap.sanjiao_xia);
            }
        } else {
            if ("desc".equals(sort_order)) {
                iv_sanjiao.setImageResource(R.mipmap.sanjiao_xia);
                sort_order = "asc";
            } else {
                iv_sanjiao.setImageResource(R.mipmap.sanjiao_shang);
                sort_order = "desc";
            }
        }
        // From now on, price taps toggle the order instead of starting at desc.
        isFirstMoney = false;
        page = 1;
        isRefresh = true;
        if (TextUtils.isEmpty(cate_id)) {
            getData();
        } else {
            getP().getDataCate(page + "", pageSize + "", cate_id, sort_order, sort_by);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_more;
    }
}
