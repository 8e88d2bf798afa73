/*
 * Shows a two-level category screen: a vertical list of categories on the left and a grid of
 * sub-categories on the right for the selected entry. initData requests the left list through the
 * presenter. getTypeListSuccess then selects the first entry and calls getRight, which asks for a
 * page of the grid. getType2ListSuccess either replaces or appends to the grid depending on
 * isRefresh. Pull-to-refresh and load-more go through mHandler after a delay. There they adjust
 * page and isRefresh before calling getRight, so these two fields must be set before every
 * getRight call.
 */
package com.lm.pinniuqi.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TypeBean;
import com.lm.pinniuqi.ui.adapter.FenLeiLeftAdapter;
import com.lm.pinniuqi.ui.adapter.FenLeiRightAdapter;
import com.lm.pinniuqi.ui.fragment.presenter.FenLeiPresenter;
import com.lm.pinniuqi.ui.home.GoodMoreActivity;
import com.lm.pinniuqi.ui.home.SouSuoActivity;
import com.lm.pinniuqi.util.GuangGaoUtils;
import com.lm.pinniuqi.util.MyGridView;
import com.qubian.mob.QbManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import health.lm.com.component_base.base.mvp.fragment.XFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页面
 */
public class FenLeiFragment extends XFragment<FenLeiPresenter> {

    @Override
    public FenLeiPresenter newP() {
        return new FenLeiPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fenlei;
    }

    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerView_left;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.banner_container)
    FrameLayout banner_container;
    List<TypeBean> listType = new ArrayList<>();
    List<TypeBean> listType2 = new ArrayList<>();
    FenLeiLeftAdapter adapterLeft;
    FenLeiRightAdapter adapterRight;
    /**
     * One-based page number sent by getRight. A refresh or category change resets it to 1, and
     * each load-more adds 1.
     */
    protected int page = 1;
    protected int pageSize = 10;
    /**
     * Read by getType2ListSuccess when results arrive: true clears the grid first, false appends.
     */
    protected boolean isRefresh = true;
    /**
     * Category id of the selected left entry, sent as the fourth argument of getRight. It stays ""
     * until the first left list arrives.
     */
    private String cate_id = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        initAdapter();
        // The first two arguments sit in the same slots that getRight fills with page and
        // pageSize, so this request asks for page 1 with up to 100 entries.
        getP().getType("1", "100", "1","","0");
        GuangGaoUtils.banner(getActivity(), banner_container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and destroys all banners through QbManager.
        QbManager.destroyBannerAll();
    }

    public void initAdapter() {
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                List<String> data = new ArrayList<>();
                // The list put in msg.obj is not read by mHandler. Only msg.what matters: 1 means
                // refresh and 2 means load-more.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = data;
                mHandler.sendMessageDelayed(msg, 800);
            }
        });
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                List<String> data = new ArrayList<>();
                Message msg = new Message();
                msg.what = 2;
                msg.obj = data;
                mHandler.sendMessageDelayed(msg, 800);
            }
        });

        adapterLeft = new FenLeiLeftAdapter(listType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_left.setLayoutManager(layoutManager);
        recyclerView_left.setAdapter(adapterLeft);
        adapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one left entry stays selected: every flag is cleared first, then only
                // the tapped position is set.
                for (int i = 0; i < listType.size(); i++) {
                    listType.get(i).setSelect(false);
                }
                listType.get(position).setSelect(true);
                adapterLeft.notifyDataSetChanged();
                cate_id = listType.get(position).getId();
                // A category change restarts paging, so the reply replaces the grid instead of
                // appending to the previous category's items.
                page = 1;
                isRefresh = true;
                getRight();
            }
        });

        // adapterRight holds listType2 itself, so any change to that list must be followed by
        // notifyDataSetChanged().
        adapterRight = new FenLeiRightAdapter(getContext(), listType2);
        gridView.setAdapter(adapterRight);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The "" + prefix makes a null id or title arrive as the string "null" rather than
                // as a missing value.
                bundle.putString("cate_id", "" + listType2.get(position).getId());
                bundle.putString("content", "" + listType2.get(position).getTitle());
                gotoActivity(GoodMoreActivity.class, false, bundle);
            }
        });
    }

    public void getRight() {
        getP().getType("" + page, "" + pageSize, "2", cate_id,"0");
    }

    public void getTypeListSuccess(List<TypeBean> data) {
        listType.clear();
        listType.addAll(data);
        // The first category is selected and its grid requested only when the result is non-empty.
        // If it is empty, listType is cleared but the adapter is not notified and the grid is left
        // as it was.
        if(data.size()>0){
            cate_id = listType.get(0).getId();
            listType.get(0).setSelect(true);
            adapterLeft.notifyDataSetChanged();

            page = 1;
            isRefresh = true;
            getRight();
        }
    }

    /**
     * A refresh replaces the grid contents; load-more appends the next page. iv_empty shows only
     * when the whole list is empty.
     */
    public void getType2ListSuccess(List<TypeBean> data) {
        if (isRefresh) {
            listType2.clear();
        }
        listType2.addAll(data);
        adapterRight.notifyDataSetChanged();
        if (listType2.size() <= 0) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_sousuo1)
    public void toSouSuo() {
        gotoActivity(SouSuoActivity.class);
    }

    //设置全透明
    protected void setStatusBarFullTransparent() {
        // From API 21, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
        // effect, and the translucent flag is cleared so it does not override the colour. On API
        // 19–20 only the translucent flag is available.
        if (Build.VERSION.SDK_INT >= 21) {//21表示5.0
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Created when the fragment is constructed, so it runs on the main thread's looper. Refresh
     * and load-more requests therefore run on the UI thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    page = 1;
                    isRefresh = true;
                    getRight();
                    // The refresh indicator is stopped on a fixed 500 ms timer and reported as
                    // success, whether or not the request has returned.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            srlLayout.finishRefresh(true);
                        }
                    }, 500);
                    break;
                case 2:
                    // Example: after a refresh page is 1; two load-mores make it 3, so getRight
                    // sends "3" and "10".
                    page = page + 1;
                    isRefresh = false;
                    getRight();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            srlLayout.finishLoadMore(true);
                        }
                    }, 300);
                    break;
                default:
                    break;
            }
            // Returning false passes the message on to Handler's own handleMessage, which does
            // nothing here.
            return false;
        }
    });
}
