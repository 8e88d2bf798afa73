/*
 * Runs a prize wheel. initData sets the title, asks the presenter for the prize list and registers
 * the end-of-spin callback; getData fills the prize and name lists and hands the names to the
 * wheel. A tap on start, when no spin is running, plays a reward video and then calls
 * startZhuanPan, whose reply reaches startSuccess; that picks the wheel slot and spins, and the
 * end callback clears isStart and shows the outcome.
 */
package com.lm.pinniuqi.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.StartZhuanPanBean;
import com.lm.pinniuqi.bean.ZhuanPanMessBean;
import com.lm.pinniuqi.ui.mine.presenter.ZhuanPanPresenter;
import com.lm.pinniuqi.util.AntiShake;
import com.lm.pinniuqi.util.GuangGaoUtils;
import com.lm.pinniuqi.util.WinDialog;
import com.lm.pinniuqi.util.zhuanpan.LuckPan;
import com.lm.pinniuqi.util.zhuanpan.LuckPanAnimEndCallBack;
import com.qubian.mob.QbManager;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class ZhuanPanActivity extends XActivity<ZhuanPanPresenter> {
    @BindView(R.id.pan)
    LuckPan pan;
    @BindView(R.id.img_start)
    ImageView img_start;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Parallel to listZhuanPan: index i names the prize at index i, and that index is the wheel
     * slot.
     */
    List<String> listZhuanPanName = new ArrayList<>();
    List<ZhuanPanMessBean.DataBean> listZhuanPan = new ArrayList<>();
    /**
     * True only between a matched startSuccess and the end of the animation; while true, taps on
     * start are ignored.
     */
    Boolean isStart = false;
    /**
     * Title of the won prize; the end callback compares it to the no-prize text to choose between
     * a toast and a dialog.
     */
    String zContent = "";
    String zNum = "";
    StartZhuanPanBean startBean;
    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public ZhuanPanPresenter newP() {
        return new ZhuanPanPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_title.setText("大旋风");
        getP().getData();
        pan.setLuckPanAnimEndCallBack(new LuckPanAnimEndCallBack() {
            @Override
            public void onAnimEnd(String str) {
                // Skips the UI when the activity is closing, since a dialog cannot be shown then.
                if (!isFinishing()) {
                    isStart = false;
                    if ("谢谢参与".equals(zContent)){

                        ToastUtil.getInstance()._short(ZhuanPanActivity.this,"谢谢参与");
                    }else {
                        WinDialog.zhuanPanSuccessDialog(ZhuanPanActivity.this, zContent, zNum);
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QbManager.destroyBannerAll();
    }

    @OnClick(R.id.img_start)
    public void toStart() {
        // A true result from AntiShake.check drops the tap as a repeat.
        if (AntiShake.check(R.id.img_start)) {
            return;
        }
        if (!isStart) {
            GuangGaoUtils.loadPlayRewardVideo2(ZhuanPanActivity.this, new GuangGaoUtils.OnFinishListener() {
                @Override
                public void finishClick() {
                    getP().startZhuanPan();
                }

            });

        }
    }

    public void startSuccess(StartZhuanPanBean bean) {
        startBean = bean;
        zContent = bean.getTitle();
        // A prize number of 3 becomes "x3" for the success dialog.
        zNum = "x" + bean.getNumber();
        // The prize is matched by id to get the slot: with ids [5, 8, 12] and a bean id of 8 the
        // wheel stops at slot 1. With no match, nothing spins and isStart stays false.
        for (int i = 0; i < listZhuanPan.size(); i++) {
            if (bean.getId() == listZhuanPan.get(i).getId()) {
                pan.setLuckNumber(i);
                pan.startAnim();
                isStart = true;
            }
        }
    }

    public void getData(ZhuanPanMessBean bean) {
        listZhuanPan.clear();
        listZhuanPan.addAll(bean.getData());
        listZhuanPanName.clear();
        for (int i = 0; i < listZhuanPan.size(); i++) {
            listZhuanPanName.add(listZhuanPan.get(i).getTitle());
        }
        // An empty prize list leaves the wheel's items and visibility untouched.
        if (listZhuanPanName.size() > 0) {
            pan.setItems(listZhuanPanName);
            pan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanpan;
    }
}
