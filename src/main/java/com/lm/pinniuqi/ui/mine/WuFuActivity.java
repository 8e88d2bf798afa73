/*
 * Runs a card-collection screen with two horizontal lists. One is a strip of strings that opens a
 * dialog with the last known count. The other holds cards whose first entry can start a reward
 * flow. getData refreshes both lists, the count and the give permission from one response bean.
 * The combine, give and claim actions go through the presenter, and each success callback
 * refetches the data. listFu and listFuZeng share the same card objects: listFuZeng is listFu
 * without its first entry, used by the combine check and the give dialog.
 */
package com.lm.pinniuqi.ui.mine;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lm.pinniuqi.ui.adapter.WhiteAdapter;
import com.lm.pinniuqi.ui.adapter.WuFuAdapter;
import com.lm.pinniuqi.ui.mine.presenter.WuFuPresenter;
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

public class WuFuActivity extends XActivity<WuFuPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_fu)
    RecyclerView recyclerView_fu;
    @BindView(R.id.iv_xuanzhuan)
    ImageView iv_xuanzhuan;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @Override
    public WuFuPresenter newP() {
        return new WuFuPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wufu;
    }

    WhiteAdapter adapter;
    WuFuAdapter wuFuAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The status bar is made transparent before any views are filled.
        setStatusBarFullTransparent();

        initAdapter();
        // A linear interpolator makes the loaded animation run at a constant rate with no easing.
        Animation rotate= AnimationUtils.loadAnimation(this,R.anim.xuanzhuan);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        iv_xuanzhuan.setAnimation(rotate);

        getP().getData();
    }

    @OnClick(R.id.iv_hecheng)
    public void toHeCheng(){
        if(AntiShake.check(R.id.iv_hecheng)){ //判断是否多次点击
            return;
        }
        // Only listFuZeng is checked, so the first card's count does not matter. With counts
        // [0,2,1,1,3] the check passes; with [1,2,0,1,1] it stops at the third card. An empty
        // listFuZeng passes straight through.
        for(int i=0;i<listFuZeng.size();i++){
            if(listFuZeng.get(i).getNum()<=0){
                ToastUtil.getInstance()._short(this,"五福碎片不足");
                return;
            }
        }
        getP().heCheng("2");
    }


    /**
     * A value of 1 shows the give button; getData overwrites it on each response.
     */
    int can_give=1;
    @OnClick(R.id.tv_right)
    public void toZeng(){
        WinDialog.fuZengDialog(this, listFuZeng, new WinDialog.OnSureListener5() {
            @Override
            public void confirmClick(int position, String text) {
                // position indexes listFuZeng, which is listFu without its first card, so index 0 here
                // is the second card shown.
                getP().zengSong(text,listFuZeng.get(position).getId()+"","2");
            }
        });
    }


    List<String> listWhite = new ArrayList<>();
    List<WuFuBean.CardsBean> listFu=new ArrayList<>();
    /**
     * addAll copies references, not cards, so a change to a card here, such as setSelect, is
     * visible in listFu too.
     */
    List<WuFuBean.CardsBean> listFuZeng=new ArrayList<>();

    public void initAdapter(){
        adapter=new WhiteAdapter(listWhite);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                               // count holds the value from the last getData and stays empty until
                               // the first response.
                               WinDialog.faRedWuFuDialog(WuFuActivity.this,count);
            }
        });

        wuFuAdapter=new WuFuAdapter(listFu);
        recyclerView_fu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_fu.setAdapter(wuFuAdapter);
        wuFuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first card reacts to taps, and only while its count is above zero.
                if(position==0){
                    if(listFu.get(position).getNum()>0){
                        // The steps are chained through callbacks. The reward video must finish
                        // before the dialog appears, and the dialog must be confirmed before the
                        // presenter asks for red-packet data, which arrives in getRedMess.
                        GuangGaoUtils.loadPlayRewardVideo2(WuFuActivity.this, new GuangGaoUtils.OnFinishListener() {
                            @Override
                            public void finishClick() {
                                WinDialog.fuHeChengDialog(WuFuActivity.this, "2", new WinDialog.OnSureListener2() {
                                    @Override
                                    public void confirmClick() {
                                        getP().getRedMess("2");
                                    }
                                });
                            }
                        });

                    }
                }
            }
        });


    }

    public void heChengSuccess(){
        ToastUtil.getInstance()._short(this,"合成成功");
        // Refetching after success makes the card counts show the server's state rather than a
        // guess made here.
        getP().getData();
    }

    public void zengSuccess(){
        ToastUtil.getInstance()._short(this,"赠送成功");
        getP().getData();
    }
    String count="";

    public void getData(WuFuBean mess){
         // Each response replaces count, the give flag and both card lists together.
         count=mess.getCount();
         can_give=mess.getCan_give();
         if(can_give==1){
             tv_right.setVisibility(View.VISIBLE);
         }else{
             tv_right.setVisibility(View.GONE);
         }
        listWhite.clear();
        listWhite.addAll(mess.getAdc());
        adapter.notifyDataSetChanged();

        listFu.clear();
        listFu.addAll(mess.getCards());
        wuFuAdapter.notifyDataSetChanged();

        listFuZeng.clear();
        // listFuZeng is rebuilt from the full card list and then its first card is dropped. Cards
        // [A,B,C,D,E] give listFuZeng [B,C,D,E]. remove(0) throws if the response has no cards.
        listFuZeng.addAll(mess.getCards());
        listFuZeng.remove(0);
        // Marking the first remaining card (B in the example above) also marks the second entry of
        // listFu, since both lists hold the same object.
        if(listFuZeng.size()>0) listFuZeng.get(0).setSelect(true);
    }
    protected void setStatusBarFullTransparent() {
        // On API 21 and above the translucent flag is cleared and the window draws the bar
        // background itself in a transparent color. On 19 and 20 only the translucent flag is
        // available. Below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19表示4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private RxAudioPlayer mRxAudioPlayer;
    public void getRedMess(RedMessBean bean){
        // The player is kept in a field so onDestroy can stop any sound still playing.
        mRxAudioPlayer = RxAudioPlayer.getInstance();
        WinDialog.imgDialog(this,bean.getAmount(), bean.getBackground_no(), bean.getBackground_yes(), new WinDialog.OnSureListener2_1() {
            @Override
            public void confirmClick() {
                getP().lingRed(bean.getId()+"");
                // The claim request is sent whatever the amount, but the sound plays only when the
                // amount is positive.
                if(bean.getAmount()>0){
                    // Playback is subscribed on the io scheduler; the observer only logs each
                    // event and changes no state.
                    mRxAudioPlayer.play(PlayConfig.res(WuFuActivity.this, R.raw.music)
                            .build()).subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e("123123onSubscribe", "000000000");
                        }

                        @Override
                        public void onNext(Boolean success) {
                            Log.e("123123onNext", "11111"+success);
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
        // mRxAudioPlayer is set only once getRedMess has run, hence the null check.
        if (mRxAudioPlayer != null) {
            mRxAudioPlayer.stopPlay();
        }
        // All banners are released when the screen is destroyed, whether or not one was shown
        // here.
        QbManager.destroyBannerAll();
    }

    public void lingRedSuccess(){
        ToastUtil.getInstance()._short(this,"领取成功");
        getP().getData();
    }
}
