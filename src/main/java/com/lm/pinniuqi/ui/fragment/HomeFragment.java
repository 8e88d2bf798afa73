package com.lm.pinniuqi.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.HomeBean;
import com.lm.pinniuqi.bean.HomeGoodListBean;
import com.lm.pinniuqi.bean.MineHomeBean;
import com.lm.pinniuqi.bean.RedSendBean;
import com.lm.pinniuqi.ui.adapter.HomeGoodImgAdapter;
import com.lm.pinniuqi.ui.adapter.HomeGoodListAdapter;
import com.lm.pinniuqi.ui.adapter.HomeHintAdapter;
import com.lm.pinniuqi.ui.adapter.HomeTypeAdapter;
import com.lm.pinniuqi.ui.adapter.White2Adapter;
import com.lm.pinniuqi.ui.banner.ChangeBanner;
import com.lm.pinniuqi.ui.banner.adapter.MediaVideoBannerAdapter;
import com.lm.pinniuqi.ui.banner.manager.BannerVideoManager;
import com.lm.pinniuqi.ui.fragment.presenter.HomePresenter;
import com.lm.pinniuqi.ui.home.BaoKuanListActivity;
import com.lm.pinniuqi.ui.home.DuoBaoListActivity;
import com.lm.pinniuqi.ui.home.JiFenDHListActivity;
import com.lm.pinniuqi.ui.home.MessageActivity;
import com.lm.pinniuqi.ui.home.PinTuanListActivity;
import com.lm.pinniuqi.ui.home.ReXiaoListActivity;
import com.lm.pinniuqi.ui.home.SouSuoActivity;
import com.lm.pinniuqi.ui.home.TypeGoodActivity;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.lm.pinniuqi.util.WinDialog;
import com.lm.pinniuqi.util.scrollview.IdeaScrollView;
import com.lm.pinniuqi.util.scrollview.IdeaViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import health.lm.com.component_base.base.mvp.fragment.XFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends XFragment<HomePresenter> {
    @BindView(R.id.iv_jifen)
    ImageView iv_jifen;
    @BindView(R.id.iv_red_bg)
    ImageView iv_red_bg;
    @BindView(R.id.iv_tuijian)
    ImageView iv_tuijian;
    @BindView(R.id.tv_message_size)
    TextView tv_message_size;
    @BindView(R.id.banner)
    ChangeBanner banner;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;//下拉刷新控件
    @BindView(R.id.viewPager)
    IdeaViewPager viewPager;
    @BindView(R.id.ideaScrollView)
    IdeaScrollView ideaScrollView;
    @BindView(R.id.recyclerView_hint)
    RecyclerView recyclerView_hint;
    @BindView(R.id.headerParent)
    LinearLayout headerParent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.recyclerView_white)
    RecyclerView recyclerView_white;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView_list;//列表

    HomeTypeAdapter typeAdapter;
    HomeGoodImgAdapter goodImgAdapter1;
    HomeGoodImgAdapter goodImgAdapter2;
    HomeGoodImgAdapter goodImgAdapter3;
    HomeGoodImgAdapter goodImgAdapter4;
    HomeHintAdapter hintAdapter;
    HomeGoodListAdapter goodListAdapter;
    White2Adapter whiteAdapter;
    List<HomeBean.CateBean> listType = new ArrayList<>();
    List<HomeBean.HotGoodBean> listHot1 = new ArrayList<>();
    List<HomeBean.HotGoodBean> listHot2 = new ArrayList<>();
    List<HomeBean.HotGoodBean> listHot3 = new ArrayList<>();
    List<HomeBean.HotGoodBean> listHot4 = new ArrayList<>();
    List<HomeBean.SystemTipsBean> listHint = new ArrayList<>();
    List<HomeGoodListBean.DataBean> list = new ArrayList<>();
    List<HomeBean.BannerBean> listImgClick = new ArrayList<>();
    List<String> listImg = new ArrayList<>();
    List<String> listWhite = new ArrayList<>();
    @BindView(R.id.ll_duobao)
    LinearLayout ll_duobao;
    @BindView(R.id.one)
    LinearLayout one;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public HomePresenter newP() {
        return new HomePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        initAdapter();
        initScrollView();
        // The first home and goods requests run 500 ms after setup rather than at once. Page "1"
        // with size "10" matches the page and pageSize fields, so the first load-more asks for
        // page 2.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getP().getData();
                getP().getGoodList("1", "10");
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        getP().getMessageSize();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The count is fetched on both hide and show, not only when the fragment becomes visible.
        super.onHiddenChanged(hidden);
        getP().getMessageSize();
    }

    public void initScrollView() {
        Rect r = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The scroll threshold is the header's measured height less r.top, the top of the visible
        // window frame. For example, a 200 px header with r.top of 60 gives 140.
        ideaScrollView.setViewPager(getMeasureHeight(headerParent) - r.top);
        // The header starts hidden and only appears through the indicator listener below.
        headerParent.setVisibility(View.GONE);
        ideaScrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int position) {
                // Index 1 is the second entry of the distance list set below, so the sticky header
                // shows once the scroll passes the header height and hides again above it.
                if (position >= 1) {
                    headerParent.setVisibility(View.VISIBLE);
                } else {
                    headerParent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroolButtom(int position) {

            }
        });
        // These are the scroll distances the indicator positions refer to: 0 and the header
        // height.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(0);
        arrayList.add(getMeasureHeight(headerParent));
        ideaScrollView.setArrayDistance(arrayList);
    }


    protected int page = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;//是否下拉刷新

    public void initAdapter() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Only link type 2 opens goods details, and link_url is passed as the goods id.
                // Other link types do nothing. The position indexes listImgClick, which is filled
                // in the same order as the banner images.
                if (listImgClick.get(position).getLink_type() == 2) {
                    Intent intent = new Intent(getContext(), GoodDetailsActivity.class);
                    intent.putExtra("goods_id", listImgClick.get(position).getLink_url());
                    startActivity(intent);
                }
            }
        });
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                List<HomeGoodListBean.DataBean> data = new ArrayList<>();
                Message message = new Message();
                message.what = 1;
                message.obj = data;
                // The refresh is handled 800 ms later by message 1 of mHandler.
                mHandler.sendMessageDelayed(message, 800);
            }
        });
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                List<HomeGoodListBean.DataBean> list = new ArrayList<>();
                Message message = new Message();
                message.what = 2;
                message.obj = list;
                // The load-more is handled 800 ms later by message 2 of mHandler.
                mHandler.sendMessageDelayed(message, 800);
            }
        });
        whiteAdapter = new White2Adapter(listWhite);
        recyclerView_white.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_white.setAdapter(whiteAdapter);
        whiteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item sends the same request whatever its position. The answer comes back
                // through getRedSend(RedSendBean).
                getP().getRedSend();
            }
        });
        hintAdapter = new HomeHintAdapter(listHint);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_hint.setLayoutManager(linearLayoutManager);
        recyclerView_hint.setAdapter(hintAdapter);
        typeAdapter = new HomeTypeAdapter(listType);
        // Categories are laid out five per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation, because TypeGoodActivity gets
                // it as a String extra.
                bundle.putString("cate_id", "" + listType.get(position).getId());
                gotoActivity(TypeGoodActivity.class, false, bundle);
            }
        });
        // Two columns, so items of different heights stagger instead of lining up in rows.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//瀑布流效果，二列
        recyclerView_list.setLayoutManager(manager);
        goodListAdapter = new HomeGoodListAdapter(list);
        recyclerView_list.setAdapter(goodListAdapter);
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes list, so list must stay in the same order as the adapter's
                // data.
                bundle.putString("goods_id", "" + list.get(position).getId());
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });
        goodImgAdapter1 = new HomeGoodImgAdapter(listHot1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView1.setAdapter(goodImgAdapter1);
        goodImgAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoActivity(ReXiaoListActivity.class);
            }
        });
        goodImgAdapter2 = new HomeGoodImgAdapter(listHot2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.setAdapter(goodImgAdapter2);
        goodImgAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoActivity(PinTuanListActivity.class);
            }
        });
        goodImgAdapter3 = new HomeGoodImgAdapter(listHot3);
        recyclerView3.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView3.setAdapter(goodImgAdapter3);
        goodImgAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoActivity(BaoKuanListActivity.class);
            }
        });
        goodImgAdapter4 = new HomeGoodImgAdapter(listHot4);
        recyclerView4.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView4.setAdapter(goodImgAdapter4);
        goodImgAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoActivity(DuoBaoListActivity.class);
            }
        });
    }

    /**
     * Message 1 resets to page 1 and sets isRefresh, so the next goods response replaces the list.
     * Message 2 moves to the next page and clears isRefresh, so the response is appended.
     * isRefresh is read when the response arrives, so it must be set before the request goes out.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    page = 1;
                    isRefresh = true;
                    getP().getData();
                    getP().getGoodList(page + "", pageSize + "");
                    srlLayout.finishRefresh(true);
                    break;
                case 2:
                    page++;
                    isRefresh = false;
                    getP().getGoodList(page + "", pageSize + "");
                    srlLayout.finishLoadMore(true);
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage after this callback.
            return false;
        }
    });

    /**
     * Called with the response to the request made when a white-area item is clicked. It opens the
     * red packet dialog.
     */
    public void getRedSend(RedSendBean redSendBean) {
        WinDialog.faRedDialog(getContext(), redSendBean);
    }

    @OnClick({R.id.backgroud, R.id.ll_search})//点击搜索按钮
    public void toSouSuo() {
        gotoActivity(SouSuoActivity.class);
    }

    @OnClick(R.id.iv_message)
    public void toMessage() {
        gotoActivity(MessageActivity.class);
    }

    @OnClick({R.id.tv_rexiao, R.id.ll_rexiao})
    public void toReXiao() {
        gotoActivity(ReXiaoListActivity.class);
    }

    @OnClick(R.id.ll_baokuan)
    public void toBaoKuan() {
        gotoActivity(BaoKuanListActivity.class);
    }

    @OnClick(R.id.ll_pintuan)
    public void toPinTuan() {
        gotoActivity(PinTuanListActivity.class);
    }

    @OnClick(R.id.iv_jifen)
    public void toJiFen() {
        gotoActivity(JiFenDHListActivity.class);
    }

    @OnClick(R.id.ll_duobao)
    public void toDuoBao() {
        gotoActivity(DuoBaoListActivity.class);
    }


    /**
     * Fills every home section from one response: the three ad images, the white area, the four
     * goods strips, categories, tips and the banner.
     */
    public void getData(HomeBean bean) {
        //积分，红包，推荐
        Glide.with(getContext()).load(bean.getScore_ad())//加载图片
                .into(iv_jifen);
        Glide.with(getContext()).load(bean.getPacket_ad())//加载图片
                .into(iv_red_bg);
        Glide.with(getContext()).load(bean.getTj_ad())//加载图片
                .into(iv_tuijian);
        //白块区域
        listWhite.clear();
        // Each section is cleared before it is filled, so repeated loads replace the data instead
        // of piling it up.
        listWhite.addAll(bean.getPacket_arr());
        whiteAdapter.notifyDataSetChanged();

        //热销专区
        listHot1.clear();
        listHot1.addAll(bean.getHot_good());
        goodImgAdapter1.notifyDataSetChanged();

        //拼团专区
        listHot2.clear();
        listHot2.addAll(bean.getGroup());
        goodImgAdapter2.notifyDataSetChanged();

        //爆款专区
        listHot3.clear();
        listHot3.addAll(bean.getHot_money());
        goodImgAdapter3.notifyDataSetChanged();

        //夺宝专区
        listHot4.clear();
        listHot4.addAll(bean.getOne_get());
        goodImgAdapter4.notifyDataSetChanged();

        //分类
        listType.clear();
        listType.addAll(bean.getCate());
        typeAdapter.notifyDataSetChanged();

        //提示数据
        listHint.clear();
        listHint.addAll(bean.getSystem_tips());
        hintAdapter.notifyDataSetChanged();

        //图片
        listImgClick.clear();
        listImgClick.addAll(bean.getBanner());
        // With no banners the banner view is hidden, and listImg keeps whatever images it held
        // before; a later response with banners shows it again.
        if (bean.getBanner().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            listImg.clear();
            for (int i = 0; i < bean.getBanner().size(); i++) {
                listImg.add(bean.getBanner().get(i).getImage());
            }
            MediaVideoBannerAdapter mediaBannerAdapter =
                    new MediaVideoBannerAdapter(getContext(), listImg);

            // Auto loop is off. Paging is left to BannerVideoManager, which turns the page every
            // 5000 ms and waits 500 ms for video loading.
            banner.isAutoLoop(false);
            banner.setAdapter(mediaBannerAdapter).setIndicator(new CircleIndicator(getContext()))
                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            BannerVideoManager bannerVideoManager = new BannerVideoManager(getContext(), banner, mediaBannerAdapter, listImg);
            bannerVideoManager.setPageChangeMillis(5000L);
            bannerVideoManager.setVideoPlayLoadWait(500L);
        } else {
            banner.setVisibility(View.GONE);
        }

    }


    /**
     * Receives one page of goods. Whether it replaces or appends depends on isRefresh at the time
     * it arrives.
     */
    public void getGoodList(HomeGoodListBean bean) {
        // On refresh, the adapter and list are both replaced with the new page. Otherwise the page
        // is appended to both, keeping them the same length and order.
        if (isRefresh) {
            goodListAdapter.setNewData(bean.getData());
            list.clear();
            list.addAll(bean.getData());
        } else {
            list.addAll(bean.getData());
            goodListAdapter.addData(bean.getData());
        }
        // The empty view is set only when nothing has been loaded at all, not when a later page
        // comes back empty.
        if (list.size() <= 0) {
            goodListAdapter.setEmptyView(empty());
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    protected void setStatusBarFullTransparent() {
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /*
     * 获取要展示的view的高度
     * */
    public int getMeasureHeight(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view.getMeasuredHeight();
    }

    public void getDataSize(MineHomeBean bean) {
        // The badge shows only for a count above zero, and zero or a negative count hides it.
        if (bean.getNot_read_news() > 0) {
            tv_message_size.setVisibility(View.VISIBLE);
            tv_message_size.setText("" + bean.getNot_read_news());
        } else {
            tv_message_size.setVisibility(View.GONE);
        }
        // The flag is stored under "base" so other screens can read it. A value of 1 makes the
        // entry INVISIBLE, which keeps its space in the layout; any other value shows it.
        SPUtils.getInstance("base").put("apple_put_shelf", bean.getApple_put_shelf());
        if (bean.getApple_put_shelf() == 1) {
            ll_duobao.setVisibility(View.INVISIBLE);
        } else {
            ll_duobao.setVisibility(View.VISIBLE);
        }

    }
}
