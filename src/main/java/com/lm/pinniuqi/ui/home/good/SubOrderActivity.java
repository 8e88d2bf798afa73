/*
 * Shows an order confirmation screen for the goods passed in the starting Intent, lets the user
 * pick an address, a coupon and a payment method, and then submits the order and starts payment.
 * initData asks the presenter for a quote, and so does each address or coupon pick;
 * getData(SubMessBean) applies a quote to the views and fields. toPay submits only while order_sn
 * is empty, tiJiaoSuccess stores order_sn and requests payment data, and payMessSuccess hands that
 * data to Alipay, to WeChat, or straight to the success page. payType and freight_type, set by
 * toWX and getData, are shared by these steps and pick that route.
 */
package com.lm.pinniuqi.ui.home.good;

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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.GoodsBean;
import com.lm.pinniuqi.bean.SubMessBean;
import com.lm.pinniuqi.bean.TiJiaoOrderBean;
import com.lm.pinniuqi.ui.adapter.SubGoodAdapter;
import com.lm.pinniuqi.ui.home.PaySuccessActivity;
import com.lm.pinniuqi.ui.home.UserYHQActivity;
import com.lm.pinniuqi.ui.home.presenter.SubOrderMessPresenter;
import com.lm.pinniuqi.ui.mine.address.AddressListActivity;
import com.lm.pinniuqi.util.AntiShake;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.pay.PayMessBean;
import health.lm.com.component_base.pay.alipay.AliPayHelper;
import health.lm.com.component_base.pay.alipay.PayResult;
import health.lm.com.component_base.pay.wxpay.WxPayHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubOrderActivity extends XActivity<SubOrderMessPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_address_hint)
    TextView tv_address_hint;
    @BindView(R.id.ll_address_content)
    LinearLayout ll_address_content;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_youhuiquan_name)
    TextView tv_youhuiquan_name;
    @BindView(R.id.tv_youhui_price)
    TextView tv_youhui_price;
    @BindView(R.id.tv_daizhifu)
    TextView tv_daizhifu;
    @BindView(R.id.tv_xiaoji)
    TextView tv_xiaoji;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_yue_chuangshi)
    TextView tv_yue_chuangshi;
    @BindView(R.id.tv_chuanshi_title)
    TextView tv_chuanshi_title;
    @BindView(R.id.ll_chuangshi)
    LinearLayout ll_chuangshi;
    @BindView(R.id.ll_yunfei)
    LinearLayout ll_yunfei;
    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;

    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @BindView(R.id.ll_other_pay)
    LinearLayout ll_other_pay;
    @BindView(R.id.ll_youhui)
    LinearLayout ll_youhui;

    /**
     * Last quote applied by getData; toWX reads its type to decide whether a picked method goes
     * into payType or freight_type.
     */
    SubMessBean bean;
    /**
     * Chosen delivery address, filled from a quote or from the address list result; toPay will not
     * submit while addressId is empty.
     */
    String address;
    String addressName;
    String addressPhone;
    String addressId;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.iv_zfb)
    ImageView iv_zfb;
    @BindView(R.id.iv_yue)
    ImageView iv_yue;
    @BindView(R.id.iv_chuangshi)
    ImageView iv_chuangshi;


    SubGoodAdapter mPageAdapter;
    /**
     * These defaults are replaced in initData by the Intent extras, and getStringExtra gives null
     * when an extra is absent.
     */
    String type = "1";
    String from = "1";
    /**
     * Goods from the starting Intent, sent unchanged with every quote request and with the submit.
     */
    ArrayList<GoodsBean> goods = new ArrayList<>();
    /**
     * Rows shown by mPageAdapter; getData clears and refills this same instance, so the adapter
     * shows the new rows after notifyDataSetChanged without being rebuilt.
     */
    List<SubMessBean.GoodsBean> list = new ArrayList<>();

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }


    @Override
    public SubOrderMessPresenter newP() {
        return new SubOrderMessPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("确认订单");
        type = getIntent().getStringExtra("type");
        from = getIntent().getStringExtra("from");
        // Unchecked cast of the "listgood" extra; a missing extra leaves goods null.
        goods = (ArrayList<GoodsBean>) getIntent().getSerializableExtra("listgood");
        initDataAdapter();
        // The first quote is requested with empty address and coupon ids, and getData then takes
        // any address or coupon that the quote carries.
        getP().getData(type, from, "", "", goods);
        // Listens for the broadcast action "wxPaySuccess"; the receiver stays registered until
        // onDestroy.
        intentFilter = new IntentFilter();
        intentFilter.addAction("wxPaySuccess");
        recevier = new MyReceiver();
        // WeChat payment reports success only through this path.
        registerReceiver(recevier, intentFilter);
    }

    private IntentFilter intentFilter;
    private MyReceiver recevier;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The try block swallows any exception from unregisterReceiver, for example when the
        // receiver is not registered.
        try {
            this.unregisterReceiver(recevier);
        } catch (Exception e) {

        }

    }

    /**
     * Handles "wxPaySuccess" by opening the success page with paymentEntity, which payMessSuccess
     * sets before WxPayHelper starts, so the page gets the payment data of the order just paid.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //跳转到支付成功页面
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", paymentEntity);
            gotoActivity(PaySuccessActivity.class, true, bundle);
            finish();
        }
    }

    private void initDataAdapter() {
        mPageAdapter = new SubGoodAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
    }

    /**
     * Coupon id sent with each later quote and with the submit; it comes from a quote's coupon or
     * from the coupon screen result.
     */
    String coupon_id;
    /**
     * Subtotal from the last quote, passed to the coupon screen as "price".
     */
    private String price = "";
    /**
     * Order number from the submit response; while it is empty toPay submits, and after that toPay
     * only requests payment again for the same order.
     */
    private String order_sn = "";
    /**
     * Payment method code set by toWX: "1" WeChat row, "2" Alipay row, "3" balance row, "5" the 创世
     * row; type 5 orders always use "4" and keep the cash method in freight_type.
     */
    private String payType = "1";
    /**
     * Cash method for a type 5 order's freight, using the same codes as payType; empty when there
     * is no freight or nothing is picked yet.
     */
    private String freight_type = "";

    /**
     * 提交成功
     */
    public void tiJiaoSuccess(TiJiaoOrderBean bean) {
        // order_sn is stored before payment is requested, so a later toPay pays this order instead
        // of submitting another one.
        order_sn = bean.getOrder_sn();
        // Uses the method picked at this moment; a different pick made afterwards only counts on
        // the next toPay.
        getP().payOrder(payType, bean.getOrder_sn(), freight_type);
    }

    public void getData(SubMessBean bean) {
        this.bean = bean;
        price = bean.getXj();
        if ("5".equals(bean.getType()) || "6".equals(bean.getType())) {
            //类型5、6不显示运费栏
            ll_yunfei.setVisibility(View.GONE);
        }
        //类型不是1时不显示优惠劵和优惠栏
        if (!"1".equals(bean.getType())) {
            ll_yhq.setVisibility(View.GONE);
            ll_youhui.setVisibility(View.GONE);
        }
        // Type 5 is priced in points (积分). With no freight, only the points row shows and no cash
        // method goes with the order. With freight, cash options appear and an unset freight_type
        // ticks WeChat ("1", the row ticked first) until the user ticks another, which a re-quote
        // keeps, e.g. price 200 and freight 8 show "200积分 +8元".
        if ("5".equals(bean.getType())) {
            payType = "4";
            ll_jifen.setVisibility(View.VISIBLE);
            ll_other_pay.setVisibility(View.GONE);
            tv_jifen.setText(bean.getScore());
            tv_xiaoji.setText(bean.getXj() + "积分");
            tv_daizhifu.setText(bean.getPrice() + "积分");
            tv_youhui_price.setVisibility(View.GONE);
            tv_yue_chuangshi.setText("￥" + bean.getCs_money());
            tv_chuanshi_title.setText(bean.getCs_money_title());
            if (bean.getFreight() == 0) {
                //没有运费时不显示运费栏
                ll_yunfei.setVisibility(View.GONE);
                freight_type = "";
            } else {
                if (TextUtils.isEmpty(freight_type)) {
                    // Passing the ll_wx view makes toWX's switch take the WeChat case, just as a
                    // click on that row would.
                    toWX(findViewById(R.id.ll_wx));
                }
                tv_daizhifu.setText(bean.getPrice() + "积分 +" + bean.getFreight() + "元");
                // This runs after the type 5/6 check above has hidden the freight row, so for type
                // 5 with freight the row ends up visible.
                ll_yunfei.setVisibility(View.VISIBLE);
                ll_jifen.setVisibility(View.GONE);
                ll_other_pay.setVisibility(View.VISIBLE);
            }
        } else {
            ll_jifen.setVisibility(View.GONE);
            ll_other_pay.setVisibility(View.VISIBLE);
            tv_xiaoji.setText("￥" + bean.getXj());
            tv_daizhifu.setText("￥" + bean.getPrice());
            tv_youhui_price.setText("￥" + bean.getYh_price());
        }
        tv_chuanshi_title.setText(bean.getCs_money_title());
        tv_yue_chuangshi.setText("￥" + bean.getCs_money());
        tv_yue.setText("￥" + bean.getMoney());
        tv_yunfei.setText("￥" + bean.getFreight());
        // An empty or null title hides the row, so that payment option cannot be picked.
        if (!TextUtils.isEmpty(bean.getCs_money_title())) {
            ll_chuangshi.setVisibility(View.VISIBLE);
        } else {
            ll_chuangshi.setVisibility(View.GONE);
        }
        list.clear();
        list.addAll(bean.getGoods());
        mPageAdapter.notifyDataSetChanged();
        // Coupon fields change only when the quote carries a titled coupon; otherwise coupon_id
        // and the label keep their earlier values. For example, a coupon picked on the coupon
        // screen survives a quote that has none.
        if (bean.getCoupon() != null && !TextUtils.isEmpty(bean.getCoupon().getTitle())) {
            tv_youhuiquan_name.setText("已优惠 -" + bean.getCoupon().getAmount());
            coupon_id = bean.getCoupon().getId();
        }
        // A quote address is used only when it has an id, and it is then copied into the address
        // fields; without one the hint is shown and the stored address fields stay as they were.
        if (bean.getAddress() != null && !TextUtils.isEmpty(bean.getAddress().getId())) {
            ll_address_content.setVisibility(View.VISIBLE);
            tv_address_hint.setVisibility(View.GONE);
            tv_address.setText(bean.getAddress().getAll_address());
            tv_phone.setText(bean.getAddress().getName() + "    " + bean.getAddress().getMobile());
            addressName = bean.getAddress().getName();
            addressPhone = bean.getAddress().getMobile();
            address = bean.getAddress().getAll_address();
            addressId = bean.getAddress().getId();
        } else {
            ll_address_content.setVisibility(View.GONE);
            tv_address_hint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 选择支付方式
     */
    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.ll_yue, R.id.ll_chuangshi})
    public void toWX(View view) {
        // Type 5 orders keep payType "4" and put the method code into freight_type; other types
        // put the code into payType and leave freight_type untouched. Each case then ticks only
        // its own icon.
        switch (view.getId()) {
            //微信支付
            case R.id.ll_wx:
                if ("5".equals(bean.getType())) {
                    payType = "4";
                    freight_type = "1";
                } else {
                    payType = "1";
                }
                iv_wx.setImageResource(R.mipmap.rb_cir_click);
                iv_zfb.setImageResource(R.mipmap.rb_cir);
                iv_yue.setImageResource(R.mipmap.rb_cir);
                iv_chuangshi.setImageResource(R.mipmap.rb_cir);
                break;
            //支付宝
            case R.id.ll_zfb:
                if ("5".equals(bean.getType())) {
                    payType = "4";
                    freight_type = "2";
                } else {
                    payType = "2";
                }
                iv_wx.setImageResource(R.mipmap.rb_cir);
                iv_zfb.setImageResource(R.mipmap.rb_cir_click);
                iv_yue.setImageResource(R.mipmap.rb_cir);
                iv_chuangshi.setImageResource(R.mipmap.rb_cir);
                break;
            //余额
            case R.id.ll_yue:
                if ("5".equals(bean.getType())) {
                    payType = "4";
                    freight_type = "3";
                } else {
                    payType = "3";
                }
                iv_wx.setImageResource(R.mipmap.rb_cir);
                iv_zfb.setImageResource(R.mipmap.rb_cir);
                iv_yue.setImageResource(R.mipmap.rb_cir_click);
                iv_chuangshi.setImageResource(R.mipmap.rb_cir);
                break;
            //创世
            case R.id.ll_chuangshi:
                if ("5".equals(bean.getType())) {
                    payType = "4";
                    freight_type = "5";
                } else {
                    payType = "5";
                }
                iv_wx.setImageResource(R.mipmap.rb_cir);
                iv_zfb.setImageResource(R.mipmap.rb_cir);
                iv_yue.setImageResource(R.mipmap.rb_cir);
                iv_chuangshi.setImageResource(R.mipmap.rb_cir_click);
                break;
        }

    }

    @OnClick(R.id.ll_address)
    public void toAddress() {
        // Returns without opening the list when AntiShake.check reports true for this id.
        if (AntiShake.check(R.id.ll_address)) {
            return;
        }
        Intent intent = new Intent(this, AddressListActivity.class);
        // Request code 100; onActivityResult accepts it only with a result code of 100.
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.ll_yhq)
    public void toYHQ() {
        Intent intent = new Intent(this, UserYHQActivity.class);
        // list is an ArrayList, so the Serializable cast holds; request code 101 pairs with result
        // code 101 in onActivityResult.
        intent.putExtra("price", price);
        intent.putExtra("listgood", (Serializable) list);
        startActivityForResult(intent, 101);
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.tv_pay)
    public void toPay() {
        //地址还没有选择
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.getInstance()._short(this, "请选择收货地址");
            return;
        }
        // The address check runs first, so a missing address still shows its toast before
        // AntiShake is consulted.
        if (AntiShake.check(R.id.tv_pay)) {
            return;
        }
        // The trimmed remark text goes with the submit; once tiJiaoSuccess has stored order_sn,
        // this branch is skipped and a retry after a pending or failed payment pays the same
        // order.
        if (TextUtils.isEmpty(order_sn)) {
            //提交订单
            getP().tiJiaoOrder(type, from, addressId, coupon_id, et_content.getText().toString().trim(), goods);
        } else {
            getP().payOrder(payType, order_sn, freight_type);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //收货地址返回
        if (requestCode == 100 && resultCode == 100) {
            // The extras "address", "name", "phone" and "addressId" come from the address list;
            // the views update at once, before the new quote arrives.
            address = intent.getStringExtra("address");
            addressName = intent.getStringExtra("name");
            addressPhone = intent.getStringExtra("phone");
            addressId = intent.getStringExtra("addressId");
            tv_address.setText(address);
            tv_phone.setText(addressName + "    " + addressPhone);
            ll_address_content.setVisibility(View.VISIBLE);
            tv_address_hint.setVisibility(View.GONE);
            //重新获取数据
            getP().getData(type, from, addressId, coupon_id, goods);
            //优惠券返回
        } else if (requestCode == 101 && resultCode == 101) {
            // The coupon screen's "price" extra is shown both as the discount and in the coupon
            // label; for types other than 5 the next quote resets the discount row from its
            // yh_price.
            coupon_id = intent.getStringExtra("coupon_id");
            tv_youhui_price.setText("￥" + intent.getStringExtra("price"));
            tv_youhuiquan_name.setText("已优惠 -" + intent.getStringExtra("price"));
            //重新获取数据
            getP().getData(type, from, addressId, coupon_id, goods);
        }
    }

    PayMessBean paymentEntity;

    public void payMessSuccess(PayMessBean bean) {
        // Stored before the null check and before paying, so MyReceiver can pass it on after a
        // WeChat payment.
        paymentEntity = bean;
        if (paymentEntity == null) {
            return;
        }
        //保存订单号
        SPUtils.getInstance().put("order_sn",bean.getOrder_sn());
        //支付宝支付
        if ("2".equals(payType) || "2".equals(freight_type)) {
            // Type 5 orders with Alipay freight have payType "4" and freight_type "2", so the
            // freight test sends them here too. The screen finishes only on "9000"; on any other
            // status it stays with order_sn kept, so the pay button calls payOrder again.
            AliPayHelper.getInstance().pay(mActivity, bean.getPay_ali(), new AliPayHelper.OnPayResponseListener() {
                @Override
                public void onFinish(PayResult payResult) {
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //跳转到支付成功页面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        gotoActivity(PaySuccessActivity.class, true, bundle);
                        finish();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(context, "支付失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
            //微信支付
        } else if ("1".equals(payType) || "1".equals(freight_type)) {
            // Nothing is handled here on return; success arrives later as the "wxPaySuccess"
            // broadcast to MyReceiver.
            WxPayHelper.getInstance().pay(mActivity, bean.getPay_wx());
            //余额等其他支付方式
        } else {
            //跳转到支付成功页面
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            gotoActivity(PaySuccessActivity.class, true, bundle);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_order;
    }

}
