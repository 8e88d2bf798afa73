/*
 * Runs the daily check-in screen. initData sets up the reward-row adapter, asks the presenter for
 * the check-in state and calls GuangGaoUtils.chaPing. getData renders that state: button label,
 * score, streak digits and rows. The button passes "1" to the presenter's toQianDao, and a
 * verified reward video passes "2". The result comes back through qianDaoSuccess, which shows a
 * dialog and reloads the state so the screen refreshes.
 */
package com.lm.pinniuqi.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.QianDaoMessBean;
import com.lm.pinniuqi.bean.QianDaoSuccessBean;
import com.lm.pinniuqi.ui.adapter.QianDaoItemAdapter;
import com.lm.pinniuqi.ui.mine.presenter.QianDaoMessPresenter;
import com.lm.pinniuqi.util.GuangGaoUtils;
import com.lm.pinniuqi.util.WinDialog;
import com.qubian.mob.QbManager;
import com.qubian.mob.bean.QbData;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class QianDaoActivity extends XActivity<QianDaoMessPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;
    QianDaoItemAdapter adapter;
    /**
     * Mirrors the flag from the last getData; while it is true, toQianDao sends nothing.
     */
    Boolean today_sign = false;
    List<QianDaoMessBean.ListBean> list = new ArrayList<>();
    /**
     * Rewards from the latest check-in result, passed on to the dialog.
     */
    List<QianDaoSuccessBean.ListBean> listJiang = new ArrayList<>();
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @Override
    public QianDaoMessPresenter newP() {
        return new QianDaoMessPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
     tv_title.setText("签到");
     initAdapter();
     getP().getData();
        GuangGaoUtils.chaPing(this);
    }

    public void initAdapter(){

        adapter = new QianDaoItemAdapter( list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A row plays a reward video only when its day is 0 and its is_get flag is false; taps on
        // any other row do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               if (list.get(position).getDay()==0&&!list.get(position).isIs_get()){
                   loadPlayRewardVideo();
               }

            }
        });


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QbManager.destroyRewardVideoAll();
    }
    @OnClick(R.id.tv_qiandao)
    public void toQianDao(){
        // This guard is only as fresh as the last getData reply.
        if (today_sign){
            return;
        }
        getP().toQianDao("1");
    }
    public void getData(QianDaoMessBean bean){
        today_sign = bean.isToday_sign();
        if (bean.isToday_sign()){
            tv_qiandao.setText("已签到");
        }else {
            tv_qiandao.setText("签到");
        }
        // Concatenating with "" turns the number into text; an int passed straight to setText
        // would be read as a string resource id.
        tv_jifen.setText(""+bean.getScore());
        list.clear();
        list.addAll(bean.getList());
        adapter.notifyDataSetChanged();
        // The streak is split into decimal digits over three views: tv1 hundreds, tv2 tens, tv3
        // ones. For example, 57 gives tv2 "5" and tv3 "7", and 123 gives 1, 2, 3. From 1000 on
        // only the last three digits show, so 1234 gives 2, 3, 4.
        if (bean.getSign_continue()<10){
            tv3.setText(""+bean.getSign_continue());
        }else if (bean.getSign_continue()<100&&bean.getSign_continue()>=10){
            tv3.setText(""+bean.getSign_continue()%10);
            tv2.setText(""+bean.getSign_continue()/10%10);
        }else {
            tv3.setText(""+bean.getSign_continue()%10);
            tv2.setText(""+bean.getSign_continue()/10%10);
            tv1.setText(""+bean.getSign_continue()/100%10);
        }

    }

    /**
     * Copies the result's rewards into listJiang and shows them in a dialog with its day and
     * message. It then reloads so the button, score and streak update.
     */
    public void qianDaoSuccess(QianDaoSuccessBean bean) {
        listJiang.clear();
        listJiang.addAll(bean.getList());
        WinDialog.qiandaoDialog(this,""+bean.getDay(),bean.getSign_msg(),listJiang);
        getP().getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiandao;
    }
    private void loadPlayRewardVideo(){
        // Loads and plays a vertical reward video. A failure message is shown as a toast, and only
        // onRewardVerify acts; the other callbacks are empty.
        QbManager.loadPlayRewardVideo("YOUR_REWARD_VIDEO_AD_ID","","","服务器回调userId","服务器回调额外信息", QbManager.Orientation.VIDEO_VERTICAL, this, new QbManager.RewardVideoLoadListener() {
            @Override
            public void onFail(String s) {
                Toast.makeText(QianDaoActivity.this,s,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onExposure(String s) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onRewardVerify() {
                // Unlike the button path, this one does not check today_sign before sending.
                getP().toQianDao("2");
            }

            @Override
            public void onRewardVideoCached(QbData qbData) {

            }
        });
    }
}
