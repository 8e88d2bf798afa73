/*
 * Shows the paid order's number from the PayMessBean passed as extra "bean", with three ways out:
 * back, the order list or home.
 */
package com.lm.pinniuqi.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.order.OrderListActivity;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.pay.PayMessBean;

/**
 * Shown after an order is paid (extra "bean" = PayMessBean). No presenter; views found by id.
 */
public class PaySuccessActivity extends XActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("支付成功");
        // The screen needs this extra; it is cast directly to PayMessBean.
        PayMessBean bean = (PayMessBean) getIntent().getExtras().getSerializable("bean");
        ((TextView) findViewById(R.id.tv_order_sn)).setText("订单号：" + bean.getOrder_sn());
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        // The order list and home buttons both call gotoActivity with true. The back arrow only
        // finishes.
        findViewById(R.id.tv_order).setOnClickListener(v -> gotoActivity(OrderListActivity.class, true, null));
        findViewById(R.id.tv_home).setOnClickListener(v -> gotoActivity(MainActivity.class, true, null));
    }
}
