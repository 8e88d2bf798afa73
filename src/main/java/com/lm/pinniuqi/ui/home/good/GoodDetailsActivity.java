/*
 * Shows one product's detail page and turns user taps into presenter requests. initData reads the
 * goods id, builds the adapters, the scroll tabs and the web view for the description, then asks
 * the presenter for the detail. getData fills the page from the returned bean, and the bean, the
 * spec lists and sku_id it leaves behind are what the buy, cart and collection actions read later.
 * The spec popup joins the selected spec item ids into a key, finds the matching spec option to
 * get sku_id, and then adds to the cart or submits an order. Scroll callbacks fade in the tab bar
 * and keep the highlighted tab in step with the scroll position.
 */
package com.lm.pinniuqi.ui.home.good;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.ui.ToastUtil;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jues.videobanner.Banner;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.application.BaseApplication;
import com.lm.pinniuqi.bean.GoodDetailsBean;
import com.lm.pinniuqi.bean.GoodsBean;
import com.lm.pinniuqi.bean.ShareBean;
import com.lm.pinniuqi.bean.SubMessBean;
import com.lm.pinniuqi.ui.adapter.FuWuDialogAdapter;
import com.lm.pinniuqi.ui.adapter.GuiGeImgAdapter;
import com.lm.pinniuqi.ui.adapter.PingLunAdapter;
import com.lm.pinniuqi.ui.adapter.ProductFenLeiAdapter;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.home.presenter.GoodDetailsPresenter;
import com.lm.pinniuqi.util.AntiShake;
import com.lm.pinniuqi.util.ShareImgUtils;
import com.lm.pinniuqi.util.scrollview.IdeaScrollView;
import com.lm.sjy.titlebar.utils.ScreenUtils;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 商品详情
 */
public class GoodDetailsActivity extends XActivity<GoodDetailsPresenter> {
    /**
     * Video and image banner at the top of the page, fed from listImg in getData.
     */
    @BindView(R.id.bn_detail)
    Banner bnDetail;
    @BindView(R.id.recyclerView_pingjia)
    RecyclerView recyclerView_pingjia;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerView_type;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_baozhang)
    TextView tv_baozhang;
    @BindView(R.id.tv_yuexiao)
    TextView tv_yuexiao;
    @BindView(R.id.tv_canshu)
    TextView tv_canshu;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.tv_type_content)
    TextView tv_type_content;

    @BindView(R.id.tv_tab01)
    TextView tvTab01;
    @BindView(R.id.tv_tab02)
    TextView tvTab02;
    @BindView(R.id.tv_tab03)
    TextView tvTab03;
    @BindView(R.id.tv_line01)
    TextView tvLine01;
    @BindView(R.id.tv_line02)
    TextView tvLine02;
    @BindView(R.id.tv_line03)
    TextView tvLine03;
    /**
     * one, two and three are the three content sections the tabs scroll to; their measured heights
     * build the scroll distance list in initScroll.
     */
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    LinearLayout two;
    private View viewOne;
    private View viewTwo;
    private View viewThree;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.layer)
    View layer;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_black)
    ImageView ivBackBlack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_share_black)
    ImageView ivShareBlack;
    /**
     * Shown only for type "1"; every other type hides it and shows tv_buy1 instead.
     */
    @BindView(R.id.ll_btn_1)
    LinearLayout ll_btn_1;//购买按钮

    @BindView(R.id.tv_line)
    TextView tv_line;

    @BindView(R.id.ll_guige)
    LinearLayout ll_guige;//规格

    @BindView(R.id.ll_pintuan)
    LinearLayout ll_pintuan;//拼团

    @BindView(R.id.tv_pintuan_size)
    TextView tv_pintuan_size;//拼团人数
    @BindView(R.id.tv_pintuan_content)
    TextView tv_pintuan_content;

    @BindView(R.id.ll_duobao)
    LinearLayout ll_duobao;
    @BindView(R.id.tv_jindu)
    TextView tv_jindu;//夺宝进度
    @BindView(R.id.progressDownload)
    ProgressBar progressDownload;//夺宝进度条

    @BindView(R.id.tv_shop)
    TextView tv_shop;//去购物

    /**
     * Its top icon follows bean.isLike(); getData, collectionSuccess and cancelCollectionSuccess
     * swap it.
     */
    @BindView(R.id.tv_collection)
    TextView tv_collection;

    @BindView(R.id.tv_buy1)
    TextView tv_buy1;//购买

    @BindView(R.id.ll_fuwu)
    LinearLayout ll_fuwu;
    @BindView(R.id.ll_baozhang)
    LinearLayout ll_baozhang;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    /**
     * Its height is taken off every section offset in initScroll so a section lands just below
     * this header.
     */
    @BindView(R.id.headerParent)
    LinearLayout headerParent;
    @BindView(R.id.ideaScrollView)
    IdeaScrollView ideaScrollView;

    @OnClick(R.id.tv_collection)
    public void toCollection() {
        // bean is only set once getData runs, so a tap before the detail has loaded does nothing,
        // as for buy and add-to-cart.
        if (bean == null) return;
        // The like flag decides which request is sent, and the success callbacks flip it, so taps
        // alternate between collecting and cancelling.
        if (bean.isLike()) {
            getP().toCancelCollction(goods_id);
        } else {
            getP().toCollection(goods_id);
        }
    }

    @OnClick(R.id.tv_shop)
    public void toCar() {
        // Opens the main screen and then broadcasts "updataCar" with isCar "1", which lets a
        // registered receiver react to the cart request.
        gotoActivity(MainActivity.class);
        Intent intent = new Intent();
        intent.setAction("updataCar");
        intent.putExtra("isCar", "1");
        sendBroadcast(intent);
    }

    /**
     * Tabs only react once the page has scrolled past 0.3 (isGroupClick), when the tapped tab is
     * not already current, and when no scroll selection callback is running.
     */
    @OnClick({R.id.tv_tab01, R.id.tv_tab02, R.id.tv_tab03})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab01:
                // Tab 1 only updates the position, underline and tab colours; unlike tabs 2 and 3
                // it does not repaint the bar background.
                if (isGroupClick && tabPosition != 0 && isNeedScrollTo) {
                    tabPosition = 0;
                    ideaScrollView.setPosition(0);
                    // A tap passes isScroller false, so for tab 0 the underline is hidden rather
                    // than shown.
                    setLineVisibility(tabPosition, false);
                    setCheck2(tabPosition);
                }

                break;
            case R.id.tv_tab02:
                if (isGroupClick && tabPosition != 1 && isNeedScrollTo) {
                    tabPosition = 1;
                    ideaScrollView.setPosition(1);
                    setLineVisibility(tabPosition, false);
                    setCheck2(tabPosition);
                    // These explicit colours are set after setCheck2, so they replace the
                    // percentage-based colours setCheck2 just applied.
                    llTab.setBackgroundColor(ContextCompat.getColor(this, R.color.f2));
                    tvTab02.setTextColor(ContextCompat.getColor(this, R.color.theme));
                    tvTab01.setTextColor(ContextCompat.getColor(this, R.color.c99));
                    tvTab03.setTextColor(ContextCompat.getColor(this, R.color.c99));
                }
                break;
            case R.id.tv_tab03:
                if (isGroupClick && tabPosition != 2 && isNeedScrollTo) {
                    tabPosition = 2;
                    ideaScrollView.setPosition(2);
                    setLineVisibility(tabPosition, false);
                    setCheck2(tabPosition);
                    llTab.setBackgroundColor(ContextCompat.getColor(this, R.color.f2));
                    tvTab03.setTextColor(ContextCompat.getColor(this, R.color.theme));
                    tvTab01.setTextColor(ContextCompat.getColor(this, R.color.c99));
                    tvTab02.setTextColor(ContextCompat.getColor(this, R.color.c99));
                }
                break;
        }
    }

    @OnClick(R.id.tv_pingjia)
    public void toComment() {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        gotoActivity(AllPingLunActivity.class, false, bundle);
    }

    /**
     * Holds whichever popup was built last (service, spec or share), so each dismiss listener
     * closes that one.
     */
    CustomPopWindow mPopWindow;
    /**
     * Last scroll fraction applied to the tab text colours; setCheck2 reuses it so a tab change
     * keeps the current fade level.
     */
    private float currentPercentage = 0.0f;
    /**
     * Cleared for the duration of onSelectedChanged and checked by the tab click handler.
     */
    private boolean isNeedScrollTo = true;
    /**
     * True only while the scroll fraction is above 0.3, that is while the tab bar is visible
     * enough to be tapped.
     */
    private boolean isGroupClick = false;
    /**
     * Index of the highlighted tab, 0 to 2, written by both taps and scroll callbacks.
     */
    private int tabPosition = 0;
    List<GoodDetailsBean.CommentBean> listComment = new ArrayList<>();
    PingLunAdapter pingLunAdapter;
    GuiGeImgAdapter guiGeImgAdapter;

    AgentWeb agentWeb;
    GoodDetailsBean bean;

    List<String> listImg = new ArrayList<>();
    List<String> listPreviewImg = new ArrayList<>();//banner图片
    List<GoodDetailsBean.ParamBean> listCanShu = new ArrayList<>();

    /**
     * sku_id stays empty until a selected spec combination matches a spec option, and keeps its
     * last match afterwards.
     */
    private String goods_id = "", sku_id = "";
    /**
     * Tells the spec popup's confirm button whether to add to the cart (true) or to submit an
     * order (false).
     */
    private Boolean isCar = false;
    int moSize = 1;

    @OnClick({R.id.iv_back, R.id.iv_back_black})
    public void toBack() {
        finish();
    }

    @OnClick({R.id.iv_share, R.id.iv_share_black})
    public void toShare() {
        // Each button id is checked separately, so a fast repeat on either share icon returns
        // before the share request is sent.
        if (AntiShake.check(R.id.iv_share)) {//判断是否多次点击
            return;
        }
        if (AntiShake.check(R.id.iv_share_black)) {//判断是否多次点击
            return;
        }
        // The presenter's reply is expected through getShareMess, which opens the share popup.
        getP().toShare(goods_id);
    }

    @OnClick({R.id.tv_buy, R.id.ll_buy, R.id.tv_buy1})
    public void toBuy() {
        if (bean == null) return;
        // Type "6" skips the spec popup and sends an exchange request directly; duiHuanSuccess
        // closes the page when it succeeds.
        if ("6".equals(bean.getType())) {
            getP().toDuiHuan(goods_id);
        } else {
            isCar = false;
            goodTypeDialog();
        }
    }

    public void duiHuanSuccess() {
        // Closing the page after a successful exchange keeps the user from sending the same
        // exchange twice from this screen.
        ToastUtil.getInstance()._short(this, "兑换成功");
        finish();
    }

    @OnClick(R.id.ll_addCar)
    public void toAddCar() {
        if (bean == null) return;
        isCar = true;
        goodTypeDialog();
    }

    /**
     * Both adapters hold the same list objects that getData refills, so getData only needs
     * notifyDataSetChanged after clearing and adding.
     */
    public void initAdapter() {
        pingLunAdapter = new PingLunAdapter(listComment);
        recyclerView_pingjia.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView_pingjia.setAdapter(pingLunAdapter);

        guiGeImgAdapter = new GuiGeImgAdapter(listSpecPrice);
        recyclerView_type.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_type.setAdapter(guiGeImgAdapter);
        // Tapping any spec thumbnail opens the spec popup in buy mode, the same as the buy button.
        guiGeImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isCar = false;
                goodTypeDialog();
            }
        });
    }

    /**
     * The order matters: the adapters and agentWeb are built before getData is requested, because
     * getData notifies those adapters and loads the description into agentWeb.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        // The intent extra is the default id; a VIEW intent's goods_id query parameter replaces
        // it. If that parameter is missing, the id becomes null.
        goods_id = getIntent().getStringExtra("goods_id");
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                goods_id = uri.getQueryParameter("goods_id");//取第参数1值
            }
        }
        initAdapter();
        initScroll();
        // Starts with an empty page; getData later loads the processed HTML with a null base URL.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go("");

        getP().getData(goods_id);
        initBanner();

    }

    /**
     * Slides change every 2500 ms; each page scroll calls the banner's video listener, and tapping
     * the banner always opens the image preview at index 0 over listPreviewImg.
     */
    private void initBanner() {
        bnDetail.setImgDelyed(2500);
        bnDetail.startBanner();
        bnDetail.setOnSlideListener(new Banner.PageSlideListener() {
            @Override
            public void onPageScrolled() {
                bnDetail.getVidoeListener().video();
            }
        });
        bnDetail.setOnClickListener(view -> {
            ImagePreview.getInstance().setContext(GoodDetailsActivity.this).setIndex(0).setImageList(listPreviewImg).start();
        });
    }

    List<GoodDetailsBean.SpecBean> listSpec = new ArrayList<>();
    List<GoodDetailsBean.SpecOptionBean> listSpecPrice = new ArrayList<>();

    /**
     * Applies a loaded detail bean to every part of the page and keeps the bean for the buy, cart,
     * collection and spec actions.
     */
    public void getData(GoodDetailsBean bean) {
        this.bean = bean;
        // The quantity starts at the minimum purchase amount; the minus button in the spec popup
        // never goes below this value.
        goodSize = bean.getMin_buy();
        tv_price.setText("￥" + bean.getPrice());
        // Type "4" shows the ll_duobao block with its progress text and bar, and hides tv_buy1
        // once getIs_buy() is true.
        if ("4".equals(bean.getType())) {
            ll_duobao.setVisibility(View.VISIBLE);
            tv_jindu.setText(bean.getOne_percent_text());
            progressDownload.setProgress(bean.getOne_percent());
            tv_buy1.setVisibility(View.VISIBLE);
            tv_shop.setVisibility(View.GONE);
            ll_btn_1.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            if (bean.getIs_buy()) {
                tv_buy1.setVisibility(View.GONE);
            }
        } else if ("3".equals(bean.getType())) {
            ll_pintuan.setVisibility(View.VISIBLE);//拼团
            tv_pintuan_size.setText(bean.getGroup_user_num());
            tv_pintuan_content.setText(bean.getGroup_detail());
            tv_buy1.setVisibility(View.VISIBLE);
            tv_shop.setVisibility(View.GONE);
            ll_btn_1.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
        } else if ("5".equals(bean.getType())) {
            // Types "5" and "6" show the price followed by 积分 instead of a currency sign.
            tv_price.setText(bean.getPrice() + "积分");
            tv_buy1.setVisibility(View.VISIBLE);
            tv_shop.setVisibility(View.GONE);
            ll_btn_1.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            tv_buy1.setText("立即兑换");
        } else if ("6".equals(bean.getType())) {
            tv_price.setText(bean.getPrice() + "积分");
            tv_buy1.setVisibility(View.VISIBLE);
            tv_buy1.setText("立即兑换");
            tv_shop.setVisibility(View.GONE);
            ll_btn_1.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
        } else if ("1".equals(bean.getType())) {
            tv_buy1.setVisibility(View.GONE);
            ll_btn_1.setVisibility(View.VISIBLE);
        } else {
            tv_buy1.setVisibility(View.VISIBLE);
            ll_btn_1.setVisibility(View.GONE);
        }

        // listImg feeds the banner, and when a video exists it takes the first slot. listPreviewImg
        // keeps only the images, for the full-screen preview.
        listImg.clear();
        listImg.addAll(bean.getImages());

        listPreviewImg.clear();
        listPreviewImg.addAll(bean.getImages());

        if (!TextUtils.isEmpty(bean.getVideo())) {
            // The video replaces the first image rather than being added, so the banner shows as
            // many pages as there are images; with no images it is the only page.
            if (listImg.isEmpty()) {
                listImg.add(bean.getVideo());
            } else {
                listImg.set(0, bean.getVideo());
            }
        }
        // Banner errors are caught and logged so a bad image list does not stop the rest of the
        // page from filling.
        try {
            bnDetail.dataChange(listImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        listSpec.clear();
        listSpec.addAll(bean.getSpec());

        listSpecPrice.clear();
        listSpecPrice.addAll(bean.getSpec_option());

        guiGeImgAdapter.notifyDataSetChanged();
        // Example: three spec options show "共3种规格可选"; with none the spec row is hidden.
        if (listSpecPrice.size() > 0) {
            ll_guige.setVisibility(View.VISIBLE);
            tv_type_content.setText("共" + listSpecPrice.size() + "种规格可选");
        } else {
            ll_guige.setVisibility(View.GONE);
        }

        if (bean.isLike()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_click);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_collection.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_collection.setCompoundDrawables(null, drawable, null, null);
        }

        tv_title.setText(bean.getTitle());
        tv_yuexiao.setText("月销" + bean.getShow_sale());
        if (TextUtils.isEmpty(bean.getGuarantee())) {
            ll_baozhang.setVisibility(View.GONE);
        } else {
            ll_baozhang.setVisibility(View.VISIBLE);
        }
        tv_baozhang.setText(bean.getGuarantee() + "");
        tv_pingjia.setText("宝贝评价(" + bean.getComment_count() + ")");
        listComment.clear();
        listComment.addAll(bean.getComment());
        pingLunAdapter.notifyDataSetChanged();
        // The raw HTML is passed through getNewData first so that images fit the screen width.
        agentWeb.getUrlLoader().loadDataWithBaseURL(null, getNewData(bean.getContent()), "text/html", "utf-8", null);

        // 每组规格默认选中第一项
        for (int i = 0; i < listSpec.size(); i++) {
            // Only index 0 of each group is marked, so each group starts with its first item
            // selected and an empty group stays unselected.
            for (int j = 0; j < listSpec.get(i).getItem().size(); j++) {
                if (j == 0) {
                    listSpec.get(i).getItem().get(0).setSelect(true);
                }
            }
        }
        // The first parameter appears inline as key, two spaces, value; the full list goes to
        // listCanShu for the service popup.
        if (bean.getParam() != null && bean.getParam().size() > 0) {
            tv_canshu.setText(bean.getParam().get(0).getKey() + "  " + bean.getParam().get(0).getValue());
            ll_fuwu.setVisibility(View.VISIBLE);
            listCanShu.clear();
            listCanShu.addAll(bean.getParam());
        } else {
            ll_fuwu.setVisibility(View.GONE);
        }

    }

    /**
     * Restarts the banner each time the page becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (bnDetail != null) {
            bnDetail.startBanner();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any playing video when the page is no longer visible.
        JzvdStd.releaseAllVideos();
    }

    /**
     * Both web clients are empty overrides and add no behaviour beyond their base classes.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

    };

    @OnClick(R.id.ll_fuwu)
    public void toFuWu() {
        fuWuDialog();
    }

    /**
     * Builds a popup placed at tv_line's on-screen position, full width with wrapped height, and
     * dims the rest of the screen to 0.7.
     */
    public void fuWuDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_fuwu, null);
        handleFuWuView(view);
        int[] location = new int[2];
        tv_line.getLocationOnScreen(location);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.ActionSheetDialogAnimation) //设置动画
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    private void handleFuWuView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Reads listCanShu as it was left by the last getData that had parameters.
        FuWuDialogAdapter adapter = new FuWuDialogAdapter(listCanShu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        ImageView ivClose = view.findViewById(R.id.iv_back);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });
    }

    /**
     * Carried across openings of the spec popup; goodTypeDialog does not reset it, so a changed
     * quantity is kept.
     */
    int goodSize = 1;//加入购物车数量
    int selectType = 0;//规格
    int selectGuiGe = 0;
    private String spec_id = "";
    ImageView iv_img_dialog;//弹窗图片
    TextView tv_title_dialog;//弹窗价格
    TextView tv_guige_dialog;

    /**
     * Rebuilds the spec popup from scratch each time, so its views reflect the current selections
     * in listSpec.
     */
    public void goodTypeDialog() {
        selectType = 0;

        moSize = 1;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_product_guige, null);
        handleListView(view);
        int[] location = new int[2];
        tv_line.getLocationOnScreen(location);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.ActionSheetDialogAnimation) //设置动画
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    private void handleListView(View view) {
        ImageView ivJian = view.findViewById(R.id.iv_jian);
        ImageView ivAdd = view.findViewById(R.id.iv_add);
        TextView et_size = view.findViewById(R.id.et_size);
        et_size.setText(goodSize + "");
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A max_buy of 0 means no upper limit. Example: with max_buy 5 and goodSize 5 the
                // plus button does nothing.
                if (bean.getMax_buy() == 0) {
                    goodSize++;
                    et_size.setText(goodSize + "");
                } else if (goodSize < bean.getMax_buy()) {
                    goodSize++;
                    et_size.setText(goodSize + "");
                }
            }
        });
        ivJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with min_buy 2 and goodSize 2 the minus button does nothing.
                if (goodSize > bean.getMin_buy()) {
                    goodSize--;
                    et_size.setText(goodSize + "");
                }
            }
        });
        iv_img_dialog = view.findViewById(R.id.iv_img);
        tv_title_dialog = view.findViewById(R.id.tv_title);
        tv_guige_dialog = view.findViewById(R.id.tv_guige);

        //筛选规格
        String dataKey = "";

        // With no spec groups the popup shows the first product image, if any, and the base price.
        if (listSpec.size() <= 0) {
            if (bean.getImages().size() > 0) {
                ImageLoaderHelper.getInstance().load(this, bean.getImages().get(0), iv_img_dialog);
            }
            if ("5".equals(bean.getType())) {
                tv_title_dialog.setText(bean.getPrice() + "积分");
            } else {
                tv_title_dialog.setText("￥" + bean.getPrice());
            }
        }

        // Builds the key by joining selected item ids in group order with "|". Example: selected
        // ids "12" and "34" give "12|34", which must equal a spec option's spec item id exactly.
        for (int i = 0; i < listSpec.size(); i++) {
            for (int j = 0; j < listSpec.get(i).getItem().size(); j++) {
                if (listSpec.get(i).getItem().get(j).getSelect()) {
                    if (TextUtils.isEmpty(dataKey)) {
                        dataKey = listSpec.get(i).getItem().get(j).getSpec_item_id();
                    } else {
                        dataKey = dataKey + "|" + listSpec.get(i).getItem().get(j).getSpec_item_id();
                    }
                }
            }
        }
        // A match sets sku_id and shows that option's image, price and title; with no match the
        // popup keeps the base text and sku_id keeps its previous value.
        if (!TextUtils.isEmpty(dataKey)) {
            for (int i = 0; i < listSpecPrice.size(); i++) {
                if (dataKey.equals(listSpecPrice.get(i).getSpec_item_id())) {
                    sku_id = listSpecPrice.get(i).getSku_id();
                    ImageLoaderHelper.getInstance().load(this, listSpecPrice.get(i).getThumb(), iv_img_dialog);
                    if ("5".equals(bean.getType())) {
                        tv_title_dialog.setText(listSpecPrice.get(i).getPrice() + "积分");
                    } else {
                        tv_title_dialog.setText("￥" + listSpecPrice.get(i).getPrice());
                    }
                    tv_guige_dialog.setText(listSpecPrice.get(i).getSpec_item_title());
                    break;
                }
            }
        } else {
            if ("5".equals(bean.getType())) {
                tv_title_dialog.setText(bean.getPrice() + "积分");
            } else {
                tv_title_dialog.setText("￥" + bean.getPrice());
            }
        }
        RecyclerView fenleiRecyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager fenleiManager = new LinearLayoutManager(this);
        fenleiManager.setOrientation(RecyclerView.VERTICAL);
        fenleiRecyclerView.setLayoutManager(fenleiManager);
        ProductFenLeiAdapter fenLeiAdapter = new ProductFenLeiAdapter(listSpec, new ProductFenLeiAdapter.OnBtnListener() {
            @Override
            public void onGuiGeClick(int position) {

                String dataKey = "";
                selectGuiGe = 0;
                for (int i = 0; i < listSpec.size(); i++) {
                    for (int j = 0; j < listSpec.get(i).getItem().size(); j++) {
                        if (listSpec.get(i).getItem().get(j).getSelect()) {
                            if (TextUtils.isEmpty(dataKey)) {
                                dataKey = listSpec.get(i).getItem().get(j).getSpec_item_id();
                                selectGuiGe++;
                            } else {
                                dataKey = dataKey + "|" + listSpec.get(i).getItem().get(j).getSpec_item_id();
                                selectGuiGe++;
                            }
                        }
                    }
                }

                // The lookup runs only when the count of selected items equals the number of
                // groups. Example: two groups with one selection each give count 2, which matches.
                if (selectGuiGe == listSpec.size() && !TextUtils.isEmpty(dataKey)) {
                    for (int i = 0; i < listSpecPrice.size(); i++) {
                        if (dataKey.equals(listSpecPrice.get(i).getSpec_item_id())) {
                            sku_id = listSpecPrice.get(i).getSku_id();
                            ImageLoaderHelper.getInstance().load(GoodDetailsActivity.this, listSpecPrice.get(i).getThumb(), iv_img_dialog);
                            if ("5".equals(bean.getType())) {
                                tv_title_dialog.setText(listSpecPrice.get(i).getPrice() + "积分");
                            } else {
                                tv_title_dialog.setText("￥" + listSpecPrice.get(i).getPrice());
                            }
                            tv_guige_dialog.setText(listSpecPrice.get(i).getSpec_item_title());
                            break;
                        }
                    }
                }
            }
        });
        fenleiRecyclerView.setAdapter(fenLeiAdapter);
        fenLeiAdapter.notifyDataSetChanged();

        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the quantity as a string; the order path passes the product type and "1"
                // to the presenter.
                if (isCar) {
                    getP().addCar(goods_id, sku_id, goodSize + "");
                } else {
                    ArrayList<GoodsBean> list = new ArrayList<>();
                    list.add(new GoodsBean(goods_id, goodSize + "", sku_id));
                    getP().subOrderMess(bean.getType(), "1", "", "", list);
                }
                // The popup is dismissed right after the request is sent, without waiting for its
                // result.
                mPopWindow.dissmiss();
            }
        });
    }

    /**
     * The SubMessBean parameter hides the bean field, so the type extra comes from the order
     * reply, not from the product.
     */
    public void getSubOrderSuccess(SubMessBean bean) {
        ArrayList<GoodsBean> list = new ArrayList<>();
        list.add(new GoodsBean(goods_id, goodSize + "", sku_id));
        Intent intent = new Intent(this, SubOrderActivity.class);
        intent.putExtra("listgood", list);
        intent.putExtra("type", bean.getType() + "");
        intent.putExtra("from", "1");
        // Starts the order page as a new task and closes this page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        finish();
    }

    @Override
    public GoodDetailsPresenter newP() {
        return new GoodDetailsPresenter();
    }

    /**
     * Scroll offsets of the section starts, index 0 being the top.
     */
    private ArrayList<Integer> araryDistance;

    /**
     * make statusBar transparent
     */
    protected void setStatusBarFullTransparent() {
        // From API 21 on, the status bar gets a transparent colour and the window draws behind it;
        // on 19 and 20 the translucent flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   //19表示4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Wires the scroll view to the tab bar: the fade callback drives the alpha and icon swap, the
     * selection callback drives the highlighted tab.
     */
    public void initScroll() {
        // The tab bar starts fully transparent and becomes visible only as the page scrolls.
        llTab.setAlpha(0);
        tvTab01.setTextColor(ContextCompat.getColor(this, R.color.theme));

        viewOne = findViewById(R.id.one);
        viewTwo = findViewById(R.id.two);
        viewThree = findViewById(R.id.three);

        araryDistance = new ArrayList<Integer>();
        ideaScrollView.setOnScrollChangedColorListener(new IdeaScrollView.OnScrollChangedColorListener() {
            @Override
            public void onChanged(float percentage) {
                // Fractions above 0.9 are treated as 1, so the bar is fully opaque before the very
                // end. Example: 0.95 gives alpha 255, 0.5 gives 127.
                float percentageF = percentage > 0.9f ? 1.0f : percentage;
                int netAlpha = getAlphaColor(percentageF);
                llTab.setBackgroundDrawable(new ColorDrawable(netAlpha));
                llTab.setAlpha(percentageF);
                // The text colours get the unclamped fraction, unlike the background and alpha
                // above.
                setRadioButtonTextColor(percentage);
                // Past 0.3 the dark back and share icons replace the light ones and the tabs
                // accept taps; at or below 0.3 the light icons return and all underlines hide.
                if (percentage > 0.3f) {
                    tvLine01.setVisibility(View.VISIBLE);
                    isGroupClick = true;
                    ivBack.setVisibility(View.GONE);
                    ivBackBlack.setVisibility(View.VISIBLE);

                    ivShare.setVisibility(View.GONE);
                    ivShareBlack.setVisibility(View.VISIBLE);

                } else {
                    ivBack.setVisibility(View.VISIBLE);
                    ivBackBlack.setVisibility(View.GONE);
                    ivShare.setVisibility(View.VISIBLE);
                    ivShareBlack.setVisibility(View.GONE);
                    tvLine01.setVisibility(View.INVISIBLE);
                    tvLine02.setVisibility(View.INVISIBLE);
                    tvLine03.setVisibility(View.INVISIBLE);
                    isGroupClick = false;
                }
            }

            @Override
            public void onChangedFirstColor(float percentage) {

            }

            @Override
            public void onChangedSecondColor(float percentage) {

            }
        });
        ideaScrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int position) {
                // isNeedScrollTo is cleared while the tab state follows the scroll and set again
                // at the end.
                isNeedScrollTo = false;
                tabPosition = position;
                setCheck2(position);
                setLineVisibility(position, true);
                isNeedScrollTo = true;
            }

            @Override
            public void onScroolButtom(int position) {
                setCheck2(position);
                setLineVisibility(position, true);
            }
        });

        // Example: viewOne 800 px, viewTwo 600 px, header 100 px give 0, 700 and 1300.
        araryDistance.add(0);
        araryDistance.add(getMeasureHeight(viewOne) - getMeasureHeight(headerParent));
        araryDistance.add(getMeasureHeight(viewOne) + getMeasureHeight(viewTwo) - getMeasureHeight(headerParent));
        // The fourth offset, the end of section three, is appended one second later, after
        // setArrayDistance has already been called with the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                araryDistance.add(getMeasureHeight(viewOne) + getMeasureHeight(viewTwo) + getMeasureHeight(viewThree) - getMeasureHeight(headerParent));
            }
        }, 1000);

        ideaScrollView.setArrayDistance(araryDistance);

    }

    /**
     * isScroller only matters for position 0: scrolling shows its underline, a tap hides it.
     * Positions 1 and 2 always show their own underline, and any other value hides all three.
     */
    public void setLineVisibility(int i, boolean isScroller) {
        if (i == 0) {
            if (isScroller) {
                tvLine01.setVisibility(View.VISIBLE);
            } else {
                tvLine01.setVisibility(View.INVISIBLE);
            }
            tvLine02.setVisibility(View.INVISIBLE);
            tvLine03.setVisibility(View.INVISIBLE);
        } else if (i == 1) {
            tvLine02.setVisibility(View.VISIBLE);
            tvLine01.setVisibility(View.INVISIBLE);
            tvLine03.setVisibility(View.INVISIBLE);
        } else if (i == 2) {
            tvLine03.setVisibility(View.VISIBLE);
            tvLine02.setVisibility(View.INVISIBLE);
            tvLine01.setVisibility(View.INVISIBLE);
        } else {
            tvLine02.setVisibility(View.INVISIBLE);
            tvLine03.setVisibility(View.INVISIBLE);
            tvLine01.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置radiobutton颜色渐变
     *
     * @param percentage
     */
    public void setRadioButtonTextColor(float percentage) {
        // Changes below 0.1 from the last applied fraction are skipped. Example: 0.30 to 0.35 is
        // skipped, 0.30 to 0.42 is applied and stored.
        if (Math.abs(percentage - currentPercentage) < 0.1f)
            return;
        tvTab01.setTextColor(getRadioCheckedAlphaColor(percentage));
        tvTab02.setTextColor(getRadioAlphaColor(percentage));
        tvTab03.setTextColor(getRadioAlphaColor(percentage));
        tvLine01.setVisibility(View.VISIBLE);
        currentPercentage = percentage;
    }

    /**
     * 设置radiobutton选中状态
     *
     * @param position
     */
    public void setCheck2(int position) {
        // The chosen tab gets the checked colour and the other two the plain colour, both at the
        // alpha of currentPercentage; out-of-range positions give all three the plain colour.
        if (position == 0) {
            tvTab01.setTextColor(getRadioCheckedAlphaColor(currentPercentage));
            tvTab02.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab03.setTextColor(getRadioAlphaColor(currentPercentage));
        } else if (position == 1) {
            tvTab02.setTextColor(getRadioCheckedAlphaColor(currentPercentage));
            tvTab01.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab03.setTextColor(getRadioAlphaColor(currentPercentage));
        } else if (position == 2) {
            tvTab03.setTextColor(getRadioCheckedAlphaColor(currentPercentage));
            tvTab01.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab02.setTextColor(getRadioAlphaColor(currentPercentage));
        } else {
            tvTab01.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab02.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab03.setTextColor(getRadioAlphaColor(currentPercentage));
        }
    }

    /**
     * Alpha is the fraction times 255, truncated, over an RGB of 242, 242, 242. Example: 0.5 gives
     * alpha 127.
     */
    public int getAlphaColor(float percentage) {
        return Color.argb((int) (percentage * 255), 242, 242, 242);
    }

    public int getRadioCheckedAlphaColor(float percentage) {
        return Color.argb((int) (percentage * 255), 0xFE, 0x88, 0x09);
    }

    public int getRadioAlphaColor(float percentage) {
        return Color.argb((int) (percentage * 255), 0x99, 0x99, 0x99);
    }

    /**
     * Measures with UNSPECIFIED in both directions, so the height is the view's wanted height, not
     * a height limited by its parent; a null view gives 0.
     */
    public int getMeasureHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        if (view != null) {
            view.measure(w, h);
            height = view.getMeasuredHeight();
        }
        return height;
    }

    int measuredHeight;

    /**
     * The listener stays registered, so measuredHeight is refreshed on each layout pass of the
     * tree.
     */
    public void getMeasureHeight1(View view) {
        ViewTreeObserver vto = view.getViewTreeObserver();

        //注册视图树全局布局监听器
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取高
                measuredHeight = view.getMeasuredHeight();
            }
        });
    }

    /**
     * jsoup 解析html格式的string,并设置img自适应手机屏幕
     *
     * @param s
     * @return
     */
    public static String getNewData(String s) {
        Document doc = Jsoup.parse(s);
        // Setting the style attribute replaces any inline style already present on the element.
        doc.select("body").attr("style", "margin:0px");
        // Paragraphs that hold images get a font size of 0 and no margin, so no text line height
        // adds gaps around the images.
        Elements ele = doc.select("p:has(img)");//去除含有img标签的P标签的行间距
        for (Element ee : ele) {
            ee.attr("style", "font-size:0px;margin:0px");
            ee.attr("max-width",
                    ScreenUtils.getScreenWidth(BaseApplication.getInstance()) + "px").attr(
                    "height", "auto");
        }

        Elements imgs = doc.select("img");
        for (Element ee : imgs) {
            // Every image is limited to the container width with automatic height, which keeps its
            // aspect ratio on narrow screens.
            ee.attr("max-width", "100%").attr("height", "auto");
            ee.attr("style", "max-width:100%;height:auto;padding:0px;margin:0px");
        }

        Log.i("newData:", doc.toString());
        return doc.toString();
    }

    public void addCarSuccess() {
        ToastUtil.getInstance()._short(this, "添加成功");
    }

    private String shareImg = "";
    private String shareUrl = "";

    /**
     * Stores the share image and link before opening the share popup, which reads both fields.
     */
    public void getShareMess(ShareBean bean) {
        shareImg = bean.getImg_url();//分享
        shareUrl = bean.getSharer_url();
        yaoQingDialog();
    }

    /**
     * Uses the same placement and dimming as the other popups and replaces mPopWindow with the
     * share popup.
     */
    public void yaoQingDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_yaoqing, null);
        handleView(view);
        int[] location = new int[2];
        tv_line.getLocationOnScreen(location);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.ActionSheetDialogAnimation) //设置动画
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    private void handleView(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_back);
        LinearLayout llWxCir = view.findViewById(R.id.ll_wx_cir);
        LinearLayout llWx = view.findViewById(R.id.ll_wx);
        LinearLayout llFuzhi = view.findViewById(R.id.ll_fuzhi);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        Glide.with(this).load(shareImg).into(ivImg);
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Glide's blocking get() waits for the download, so the save runs on a separate
                // thread rather than the UI thread.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // The image is requested at 700 by 940, copied, and saved to the
                            // system gallery with fixed title and description strings.
                            Bitmap bitmap = Glide.with(GoodDetailsActivity.this).
                                    asBitmap().load(shareImg).submit(700, 940).get();
                            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                            MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "title", "description");
                            ToastUtil.getInstance()._short(GoodDetailsActivity.this, "保存成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.getInstance()._short(GoodDetailsActivity.this, "保存失败");
                        }
                    }
                }.start();
            }
        });
        llWxCir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two share rows differ only in the number passed with the image, 1 for
                // ll_wx_cir and 0 for ll_wx.
                ShareImgUtils.getShareSuccess(shareImg, 1);
                mPopWindow.dissmiss();
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareImgUtils.getShareSuccess(shareImg, 0);
                mPopWindow.dissmiss();
            }
        });
        llFuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the share link, not the image, and then closes the popup.
                copyContentToClipboard(shareUrl, GoodDetailsActivity.this);
                mPopWindow.dissmiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });
    }

    public void collectionSuccess() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_click);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_collection.setCompoundDrawables(null, drawable, null, null);
        ToastUtil.getInstance()._short(this, "收藏成功");
        // Updating the like flag makes the next collection tap send the cancel request.
        bean.setLike(true);
    }

    public void cancelCollectionSuccess() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_collection.setCompoundDrawables(null, drawable, null, null);
        ToastUtil.getInstance()._short(this, "取消收藏成功");
        // Resetting the like flag makes the next collection tap send the collect request again.
        bean.setLike(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_details;
    }

    public void copyContentToClipboard(String content, Context context) {

        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // The link is stored as plain text under the label "Label", replacing the current primary
        // clip.
        ClipData clip = ClipData.newPlainText("Label", content);

        clipboardManager.setPrimaryClip(clip);
        ToastUtil.getInstance()._short(this, "复制成功");
    }
}
