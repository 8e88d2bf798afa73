/*
 * Shows the card screen: a horizontal string list and a horizontal card list, plus actions to
 * request a combine, give a card to someone, or open a reward flow from the first card. initData
 * sets a transparent status bar, builds both adapters and asks the presenter for data; the
 * presenter answers through getData(WuFuBean), which refills the lists the adapters and dialogs
 * share. heChengSuccess, zengSuccess and lingRedSuccess each call getP().getData() again, so the
 * lists are rebuilt after every completed action. The red-message path keeps an RxAudioPlayer that
 * onDestroy stops if it was ever created.
 */
package com.lm.pinniuqi.ui.mine;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.RedMessBean;
import com.lm.pinniuqi.bean.WuFuBean;
import com.lm.pinniuqi.ui.adapter.White3Adapter;
import com.lm.pinniuqi.ui.adapter.WuXingAdapter;
import com.lm.pinniuqi.ui.mine.presenter.WuXingPresenter;
import com.lm.pinniuqi.util.AntiShake;
import com.lm.pinniuqi.util.GuangGaoUtils;
import com.lm.pinniuqi.util.WinDialog;
import com.qubian.mob.QbManager;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WuXingActivity extends XActivity<WuXingPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_fu)
    RecyclerView recyclerView_fu;
    @BindView(R.id.tv_right)
    TextView tv_right;
    White3Adapter adapter;
    WuXingAdapter wuXingAdapter;
    /**
     * Backs wuXingAdapter and holds every card from the last response, in response order.
     */
    List<WuFuBean.CardsBean> listFu = new ArrayList<>();
    /**
     * The same card objects as listFu minus the first one (addAll copies references), so index i
     * here is index i+1 in listFu; both the combine check and the give dialog read this list.
     */
    List<WuFuBean.CardsBean> listFuZeng = new ArrayList<>();
    List<String> listWhite = new ArrayList<>();
    /**
     * Copied from the response; only the value 1 shows tv_right, which opens the give dialog.
     */
    int can_give = 1;
    /**
     * Passed to faRedWuXingDialog; stays empty until the first getData call.
     */
    String count="";
    /**
     * Assigned only in getRedMess, so it is null until a red message arrives; onDestroy checks for
     * that.
     */
    private RxAudioPlayer mRxAudioPlayer;
    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public WuXingPresenter newP() {
        return new WuXingPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        initAdapter();
        getP().getData();
    }

    @OnClick({R.id.iv_hecheng})
    public void toHeCheng() {
        // A true result from AntiShake.check for this view id drops the tap as a repeat.
        if (AntiShake.check(R.id.iv_hecheng)) {
            return;
        }
        //判断材料够不够
        for (int i = 0; i < listFuZeng.size(); i++) {
            if (listFuZeng.get(i).getNum() <= 0) {
                ToastUtil.getInstance()._short(this, "五行碎片不足");
                return;
            }
        }
        getP().heCheng("1");
    }

    @OnClick(R.id.tv_right)
    public void toZeng() {
        // The dialog lists listFuZeng and reports a position in that list, so the id is read from
        // listFuZeng; position 0 is the second card of the response.
        WinDialog.xingZengDialog(this, listFuZeng, new WinDialog.OnSureListener5() {
            @Override
            public void confirmClick(int position, String edittext) {
                getP().zengSong(edittext, listFuZeng.get(position).getId() + "", "1");
            }
        });
    }


    public void initAdapter() {
        adapter = new White3Adapter(listWhite);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Every item opens the same dialog with the current count, whatever position was tapped.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WinDialog.faRedWuXingDialog(WuXingActivity.this,count);
            }
        });
        wuXingAdapter = new WuXingAdapter(listFu);
        recyclerView_fu.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView_fu.setAdapter(wuXingAdapter);
        wuXingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first card reacts, and only when its num is above 0: reward video, then
                // confirm dialog, then getRedMess("1"), whose reply arrives in
                // getRedMess(RedMessBean).
                if (position == 0) {
                    if (listFu.get(position).getNum() > 0) {
                        GuangGaoUtils.loadPlayRewardVideo2(WuXingActivity.this, new GuangGaoUtils.OnFinishListener() {
                            @Override
                            public void finishClick() {
                                WinDialog.fuHeChengDialog(WuXingActivity.this, "1", new WinDialog.OnSureListener2() {
                                    @Override
                                    public void confirmClick() {
                                        getP().getRedMess("1");
                                    }
                                });
                            }
                        });

                    }
                }
            }
        });
    }

    public void heChengSuccess() {
        ToastUtil.getInstance()._short(this, "合成成功");
        getP().getData();
    }

    public void zengSuccess() {
        ToastUtil.getInstance()._short(this, "赠送成功");
        getP().getData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wuxing;
    }

    /**
     * getCards() must hold at least one card, because remove(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    public void getData(WuFuBean bean) {
        count = bean.getCount();
        can_give = bean.getCan_give();
        if (can_give == 1) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }
        // The lists are cleared and refilled in place because the adapters hold these same list
        // objects; assigning new lists would leave the adapters showing old data.
        listWhite.clear();
        listWhite.addAll(bean.getAdc());
        adapter.notifyDataSetChanged();

        listFu.clear();
        listFu.addAll(bean.getCards());
        wuXingAdapter.notifyDataSetChanged();

        listFuZeng.clear();
        listFuZeng.addAll(bean.getCards());
        // Drops the first card; six cards from the response leave five here, the first of which is
        // preselected for the give dialog.
        listFuZeng.remove(0);
        if (listFuZeng.size() > 0) {
            // setSelect acts on a shared object, so this also marks listFu's second card.
            listFuZeng.get(0).setSelect(true);
        }
    }

    protected void setStatusBarFullTransparent() {
        // On API 21+ the status bar is drawn by the app and set transparent; on API 19–20 only the
        // translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19表示4.4
            //把状态栏设为半透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Confirming the dialog sends lingRed with the bean's id, and lingRedSuccess then refetches
     * the screen data.
     */
    public void getRedMess(RedMessBean bean) {
        mRxAudioPlayer = RxAudioPlayer.getInstance();
        WinDialog.imgDialog(this, bean.getAmount(), bean.getBackground_no(), bean.getBackground_yes(), new WinDialog.OnSureListener2_1() {
            @Override
            public void confirmClick() {
                getP().lingRed(bean.getId() + "");
                // An amount of 0 still sends the claim but plays no sound; playback subscribes on
                // the io scheduler and each stream event is only logged.
                if (bean.getAmount()>0){
                    //播放音乐
                    mRxAudioPlayer.play(PlayConfig.res(WuXingActivity.this, R.raw.music)
                            .build())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    Log.e("123123onSubscribe", "000000000");
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    Log.e("123123onNext", "11111"+aBoolean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("123123onError", e.toString());
                                }

                                @Override
                                public void onComplete() {
                                    Log.e("123123onComplete", "11111");
                                }
                            });

                }

            }

            @Override
            public void dissClick() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback only if getRedMess ever ran; banners are destroyed either way.
        if (null != mRxAudioPlayer) {
                mRxAudioPlayer.stopPlay();
            }
            QbManager.destroyBannerAll();
    }

    public void lingRedSuccess() {
        ToastUtil.getInstance()._short(this, "领取成功");
        getP().getData();
    }
}
