/*
 * Runs the wallet screen, where two panels share one confirm button and isChongZhi decides whether
 * tv_sure starts a recharge or a withdrawal. A recharge goes through presenter.chongZhi, then
 * payMessSuccess, then either the Alipay callback or the wxPaySuccess broadcast, and ends in
 * chongZhiSuccess. A withdrawal goes through presenter.tixian and ends in tiXianSuccess. Both
 * successes reload the balance through getTiXianData. The coupon comes back from
 * TiXianQuanActivity (code 100), and account binding returns from BangZhangHaoActivity (code 99),
 * which also reloads the balance.
 */
package com.lm.pinniuqi.ui.mine.price;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TiXianListBean;
import com.lm.pinniuqi.bean.TiXianMessBean;
import com.lm.pinniuqi.ui.adapter.TiXianListAdapter;
import com.lm.pinniuqi.ui.mine.presenter.PricePresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.pay.PayMessBean;
import health.lm.com.component_base.pay.alipay.AliPayHelper;
import health.lm.com.component_base.pay.wxpay.WxPayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet: balance, recharge (WeChat "1" / Alipay "2") and withdrawal (method, coupon, account).
 * The presenter's chongZhi/tixian take (type, amount[, coupon_id]) in the model's order.
 */
public class MyPriceActivity extends XActivity<PricePresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_chongzhi)
    LinearLayout ll_chongzhi;
    @BindView(R.id.ll_tixian)
    LinearLayout ll_tixian;
    @BindView(R.id.et_tixian_price)
    EditText et_tixian_price;
    @BindView(R.id.et_chongzhi_price)
    EditText et_chongzhi_price;
    @BindView(R.id.ll_chongzhi_item)
    LinearLayout ll_chongzhi_item;
    @BindView(R.id.ll_tixian_item)
    LinearLayout ll_tixian_item;
    @BindView(R.id.ll_chongzhi_price)
    LinearLayout ll_chongzhi_price;
    @BindView(R.id.ll_tixian_price)
    LinearLayout ll_tixian_price;
    @BindView(R.id.tixian_bottom_line)
    TextView tixian_bottom_line;
    @BindView(R.id.chongzhi_bottom_line)
    TextView chongzhi_bottom_line;
    @BindView(R.id.ll_tixianquan)
    LinearLayout ll_tixianquan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;
    @BindView(R.id.iv_zfb)
    ImageView iv_zfb;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;

    /**
     * Only toChongZhi and toTiXian change this flag; toSure reads it to pick between recharge and
     * withdrawal.
     */
    private boolean isChongZhi = true;
    /**
     * Recharge channel, "1" or "2". Only toWx and toZFB set it, and payMessSuccess reads it when
     * the payment data arrives.
     */
    private String payType = "1";
    /**
     * Empty means no coupon. It is filled from TiXianQuanActivity's result and cleared again after
     * a withdrawal succeeds.
     */
    private String coupon_id = "";
    /**
     * Latest balance data, passed to BangZhangHaoActivity as "bean"; it stays null until the first
     * getTiXianData reply.
     */
    private TiXianMessBean mess;
    List<TiXianListBean> listType = new ArrayList<>();
    TiXianListAdapter typeAdapter;
    private final BroadcastReceiver recevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            chongZhiSuccess();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_price;
    }

    @Override
    public PricePresenter newP() {
        return new PricePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的余额");
        tv_right.setText("明细");
        // Called directly so the radio icons agree with the default payType "1".
        toWx();
        listType.add(new TiXianListBean("微信", "1", true));
        listType.add(new TiXianListBean("支付宝", "2", false));
        listType.add(new TiXianListBean("银行卡", "3", false));
        typeAdapter = new TiXianListAdapter(listType);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(typeAdapter);
        // Keeps exactly one withdrawal method selected: the tapped row becomes selected and every
        // other row is cleared.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < listType.size(); i++) listType.get(i).setSelect(i == position);
            typeAdapter.notifyDataSetChanged();
        });
        // A WeChat recharge reports success only through this broadcast (WXPayEntryActivity).
        registerReceiver(recevier, new IntentFilter("wxPaySuccess"));
        getP().getTiXianData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData so the receiver does not outlive the
        // screen.
        unregisterReceiver(recevier);
    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @OnClick(R.id.ll_chongzhi)
    public void toChongZhi() {
        isChongZhi = true;
        ll_chongzhi_item.setVisibility(View.VISIBLE);
        ll_tixian_item.setVisibility(View.GONE);
        chongzhi_bottom_line.setVisibility(View.VISIBLE);
        tixian_bottom_line.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.ll_tixian)
    public void toTiXian() {
        isChongZhi = false;
        ll_chongzhi_item.setVisibility(View.GONE);
        ll_tixian_item.setVisibility(View.VISIBLE);
        chongzhi_bottom_line.setVisibility(View.INVISIBLE);
        tixian_bottom_line.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_wx)
    public void toWx() {
        payType = "1";
        iv_wx.setImageResource(R.mipmap.rb_cir_click);
        iv_zfb.setImageResource(R.mipmap.rb_cir);
    }

    @OnClick(R.id.ll_zfb)
    public void toZFB() {
        payType = "2";
        iv_wx.setImageResource(R.mipmap.rb_cir);
        iv_zfb.setImageResource(R.mipmap.rb_cir_click);
    }

    @OnClick(R.id.ll_tixianquan)
    public void toTiXianQuan() {
        // Request code 100; onActivityResult accepts the coupon only when the result code is also
        // 100.
        gotoActivityForResult(TiXianQuanActivity.class, null, 100);
    }

    @OnClick(R.id.tv_right)
    public void toMingXi() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        gotoActivity(YuEListActivity.class, false, bundle);
    }

    @OnClick(R.id.ll_bangding)
    public void toBang() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", mess);
        // Request code 99; a matching result code makes onActivityResult reload the balance.
        gotoActivityForResult(BangZhangHaoActivity.class, bundle, 99);
    }

    @OnClick(R.id.tv_sure)
    public void toSure() {
        if (isChongZhi) {
            // Only emptiness is checked here, and the trimmed text is passed on unchanged; for
            // example, " 50 " is sent as "50".
            String amount = et_chongzhi_price.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                ToastUtil.getInstance()._short(this, "请输入充值金额");
                return;
            }
            getP().chongZhi(payType, amount);
        } else {
            String amount = et_tixian_price.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                ToastUtil.getInstance()._short(this, "请输入提现金额");
                return;
            }
            String type = "";
            // Takes the type of the selected method. Because the item click always leaves one row
            // selected, this is "1", "2" or "3".
            for (TiXianListBean b : listType) if (b.getSelect()) type = b.getType();
            getP().tixian(type, amount, coupon_id);
        }
    }

    public void getTiXianData(TiXianMessBean bean) {
        mess = bean;
        tv_price.setText(bean.getMoney());
        tv_tip.setText(bean.getTip());
    }

    public void payMessSuccess(PayMessBean bean) {
        // The channel is read from payType as it is when the reply arrives, not as it was when the
        // request was sent.
        if ("2".equals(payType)) {
            AliPayHelper.getInstance().pay(this, bean.getPay_ali(), result -> {
                // Only result status "9000" is treated as paid; any other status shows a failure
                // toast.
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    chongZhiSuccess();
                } else {
                    ToastUtil.getInstance()._short(this, "支付失败");
                }
            });
        } else {
            // There is no callback here: a WeChat payment reports back through the wxPaySuccess
            // broadcast, which recevier turns into chongZhiSuccess.
            WxPayHelper.getInstance().pay(this, bean.getPay_wx());
        }
    }

    private void chongZhiSuccess() {
        ToastUtil.getInstance()._short(this, "充值成功");
        et_chongzhi_price.setText("");
        getP().getTiXianData();
    }

    public void tiXianSuccess() {
        ToastUtil.getInstance()._short(this, "提现申请已提交");
        et_tixian_price.setText("");
        // The coupon is cleared so it is not sent with the next withdrawal.
        coupon_id = "";
        tv_coupon_name.setText("请选择");
        getP().getTiXianData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; any other return changes nothing.
        if (requestCode == 100 && resultCode == 100) {
            coupon_id = data.getStringExtra("coupon_id");
            tv_coupon_name.setText(data.getStringExtra("name"));
        } else if (requestCode == 99 && resultCode == 99) {
            getP().getTiXianData();
        }
    }
}
