/*
 * Shows one page-by-page list of orders for the status passed in the "pos" argument, together with
 * the actions on each order. Loading starts in loadListData or in a reset that sets isRefresh and
 * page = 1 and calls the presenter's getData. The result returns through getListSuccess into
 * notifyData, which fills the adapter. For status "0" the row buttons either cancel the order,
 * using a popup of reasons loaded in initData, or start payment. Payment goes getPayList →
 * getPayListSuccess → payOrder → payMessSuccess, and WeChat payments report back through the
 * "wxPaySuccess" broadcast handled by MyReceiver. For other statuses the buttons open logistics or
 * confirm receipt.
 */
package com.lm.pinniuqi.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.application.BaseApplication;
import com.lm.pinniuqi.bean.CancelListBean;
import com.lm.pinniuqi.bean.OrderListBean;
import com.lm.pinniuqi.bean.PayListBean;
import com.lm.pinniuqi.ui.adapter.CancelOrderAdapter;
import com.lm.pinniuqi.ui.adapter.MyOrderAdapter;
import com.lm.pinniuqi.ui.fragment.presenter.OrderListPresenter;
import com.lm.pinniuqi.ui.mine.order.OrderDetailsActivity;
import com.lm.pinniuqi.ui.mine.order.WuLiuActivity;
import com.lm.pinniuqi.util.WinDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.fragment.XListFragment;
import health.lm.com.component_base.pay.PayMessBean;
import health.lm.com.component_base.pay.alipay.AliPayHelper;
import health.lm.com.component_base.pay.alipay.PayResult;
import health.lm.com.component_base.pay.wxpay.WxPayHelper;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends XListFragment<OrderListPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.tv_line)
    TextView tv_line;
    MyOrderAdapter mPageAdapter;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    /**
     * Holds only the most recent page returned by the server; the adapter, not this list, holds
     * everything shown so far.
     */
    List<OrderListBean.DataBean> entities = new ArrayList<>();
    List<PayListBean.DataBean> listPay = new ArrayList<>();
    /**
     * Cancellation reasons, loaded once in initData; the popup adapter uses this same list
     * instance, and the selected flags are stored on its items.
     */
    List<CancelListBean.DataBean> listTuiKuan = new ArrayList<>();
    /**
     * Order status sent as a string to getData; -1 when there are no arguments, and 0 when
     * arguments exist without "pos", because Bundle.getInt defaults to 0.
     */
    private int type;
    private MyReceiver recevier;
    private IntentFilter intentFilter;
    PayMessBean paymentEntity;
    CustomPopWindow mPopWindow;

    @Override
    public OrderListPresenter newP() {
        return new OrderListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initCy must run before the base fields are assigned, so that mPageAdapter exists when it
        // is handed to the base adapter field; the second super.initData call then runs with those
        // fields set.
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("pos");
        } else {
            type = -1;
        }
        initCy();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
        // Loads the cancellation reasons ahead of time so the cancel popup has its rows; the
        // result arrives in cancelListSuccess.
        getP().cancelList("1");

        intentFilter = new IntentFilter();
        // MyReceiver reacts to this action; it is registered on the activity here and unregistered
        // in onDestroy.
        intentFilter.addAction("wxPaySuccess");
        //实例化广播接收器
        recevier = new MyReceiver();
        //注册广播接收器
        getActivity().registerReceiver(recevier, intentFilter);
    }

    /**
     * 重制list
     */
    public void toReList() {
        // isRefresh = true makes notifyData replace the adapter data rather than append to it.
        isRefresh = true;
        page = 1;
        getP().getData(type + "", page + "", pageSize + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; any exception here is
        // swallowed so destruction continues.
        try {
            getActivity().unregisterReceiver(recevier);
        } catch (Exception e) {
        }
    }

    public void initCy() {
        // Row button clicks reach toLeftBtn and toRightBtn with the row position, which both
        // methods use to index the adapter's current data.
        mPageAdapter = new MyOrderAdapter(entities, new MyOrderAdapter.onBtnListener() {
            @Override
            public void onLeft1Click(int pos) {
                toLeftBtn(pos);
            }

            @Override
            public void onRightClick(int pos) {
                toRightBtn(pos);
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", mPageAdapter.getData().get(position).getId() + "");
                gotoActivity(OrderDetailsActivity.class, false, bundle);
            }
        });
    }

    public void toLeftBtn(int pos) {
        // The status string decides the left button: "0" opens the cancel popup for that order id,
        // and any other status opens WuLiuActivity with the same id.
        if ("0".equals(mPageAdapter.getData().get(pos).getStatus())) {
            cancelOrderDialog(mPageAdapter.getData().get(pos).getId() + "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", mPageAdapter.getData().get(pos).getId() + "");
            gotoActivity(WuLiuActivity.class, false, bundle);
        }
    }

    public void getPayListSuccess(PayListBean bean, String orderType, String price, String orderSn) {
        listPay.clear();
        listPay.addAll(bean.getData());
        // The payment methods are copied into listPay and passed to the dialog together with the
        // price; the chosen method comes back as payType.
        WinDialog.selectPayType(getContext(), price, bean.getData(), new WinDialog.OnSureListener3() {
            @Override
            public void confirmClick(String payType) {
                // For orderType "5" the first argument is fixed to "4" and the chosen method goes
                // third. Otherwise the chosen method goes first and the third is empty.
                if ("5".equals(orderType)) {
                    getP().payOrder("4", orderSn, payType);
                } else {
                    getP().payOrder(payType, orderSn, "");
                }


            }
        });
    }

    public void toRightBtn(int pos) {
        // For status "0" the right button starts payment, passing the order id, type, xj and
        // order_sn; getPayListSuccess takes matching orderType, price and orderSn parameters.
        // Other statuses ask for confirmation before shouHuo.
        if ("0".equals(mPageAdapter.getData().get(pos).getStatus())) {
            String xj = mPageAdapter.getData().get(pos).getXj();
            getP().getPayList(mPageAdapter.getData().get(pos).getId() + "",
                    mPageAdapter.getData().get(pos).getType() + "", xj, mPageAdapter.getData().get(pos).getOrder_sn());
        } else {
            WinDialog.hintDialog(getContext(), "是否确定收货?", true, new WinDialog.OnSureListener() {
                @Override
                public void rightClick() {
                    // pos is read again when the user confirms, so it indexes whatever data the
                    // adapter holds at that moment.
                    getP().shouHuo(mPageAdapter.getData().get(pos).getId() + "");
                }

                @Override
                public void leftClick() {

                }
            });
        }
    }

    public void shouHuoSuccess() {
        ToastUtil.getInstance()._short(getContext(), "收货成功");
        isRefresh = true;
        page = 1;
        getP().getData(type + "", page + "", pageSize + "");
    }

    public void cancelListSuccess(CancelListBean bean) {
        // The list is cleared and refilled, not replaced, so the popup adapter built from
        // listTuiKuan sees the new reasons.
        listTuiKuan.clear();
        listTuiKuan.addAll(bean.getData());
    }

    public void cancelSuccess() {
        ToastUtil.getInstance()._short(getContext(), "取消成功");
        isRefresh = true;
        page = 1;
        getP().getData(type + "", page + "", pageSize + "");
    }

    @Override
    public void loadListData(boolean footRefresh, Object flag, int index, int count) {
        // The base class supplies index and count, which are sent as the page number and page
        // size.
        getP().getData(type + "", index + "", count + "");
    }

    public void getListSuccess(OrderListBean bean) {
        // With pageSize 10, a refresh that returns 10 items turns on load-more, while one that
        // returns 7 does not.
        entities = bean.getData();
        if (isRefresh && bean.getData().size() >= pageSize) {
            initLoadMore();
        }
        notifyData();
    }

    private void notifyData() {
        // A null page returns here without touching the adapter or scheduling finishRefresh.
        if (entities == null)
            return;
        // A short page means no further pages exist: 7 items with pageSize 10 ends load-more, and
        // 10 items keeps it open.
        if (entities.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        // A refresh replaces all rows; a load-more page is appended to the rows already shown.
        if (isRefresh)
            mPageAdapter.setNewData(entities);
        else
            mPageAdapter.addData(entities);

        // The empty view is set only when the current page has no items.
        if (entities.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // The pull-to-refresh indicator is closed 500 ms later, whether this page was a refresh or
        // a load-more.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true); //   自动刷新完成
            }
        }, 500);
    }

    /**
     * 取消订单
     */
    public void cancelOrderDialog(String order_id) {
        View vPop = LayoutInflater.from(getContext())
                .inflate(R.layout.pop_order_cancel, null);
        handleListView(vPop, order_id);

        // The popup's top-left corner is placed at tv_line's position on screen; with
        // Gravity.NO_GRAVITY, x and y are absolute screen coordinates.
        int[] pos = new int[2];
        tv_line.getLocationOnScreen(pos);
        int x = pos[0];
        int y = pos[1];
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(vPop)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(tv_line, Gravity.NO_GRAVITY, x, y);


    }

    private void handleListView(View vPop, String order_id) {
        RecyclerView listView = vPop.findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);
        // The popup rows come from listTuiKuan, so they are empty if cancelListSuccess has not yet
        // run.
        CancelOrderAdapter adapter = new CancelOrderAdapter(listTuiKuan);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is single-choice: all flags are cleared, then the tapped row is
                // marked, and tapping a row submits straight away.
                for (int i = 0; i < listTuiKuan.size(); i++) {
                    listTuiKuan.get(i).setSelect(false);
                }
                listTuiKuan.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                mPopWindow.dissmiss();

                // The reason is found by scanning for the selected flag; if nothing is selected,
                // the empty string is sent.
                String remake = "";//订单退款理由
                for (int i = 0; i < listTuiKuan.size(); i++) {
                    if (listTuiKuan.get(i).getSelect()) {
                        remake = listTuiKuan.get(i).getReason();
                    }
                }
                getP().cancelOrder(order_id, remake);

            }
        });

        ImageView iv_back = vPop.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
        TextView tv_sure = vPop.findViewById(R.id.tv_sure);
        // Confirm sends the currently selected reason; because the flags live on the shared list,
        // a selection from an earlier popup is still in effect.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();

                String remake = "";//订单退款理由
                for (int i = 0; i < listTuiKuan.size(); i++) {
                    if (listTuiKuan.get(i).getSelect()) {
                        remake = listTuiKuan.get(i).getReason();
                    }
                }
                getP().cancelOrder(order_id, remake);
            }
        });
    }


    /**
     * A "2" in either payType or freightType chooses Alipay and a "1" chooses WeChat; otherwise
     * the order counts as paid at once. For example, payType "3" with freightType "" shows "支付成功"
     * and reloads.
     */
    public void payMessSuccess(PayMessBean bean, String payType, String freightType) {
        paymentEntity = bean;
        if (paymentEntity == null) {
            return;
        }
        // The order number is saved in SPUtils before any payment SDK is launched.
        SPUtils.getInstance().put("order_sn", paymentEntity.getOrder_sn());
        /* 支付宝回调 */
        if ("2".equals(payType) || "2".equals(freightType)) {
            AliPayHelper.getInstance().pay(getActivity(), paymentEntity.getPay_ali(), (PayResult result) -> {
                // Alipay result "9000" is success and triggers a reload, "8000" means the result
                // is still being confirmed, and any other code is shown as a failure.
                if (TextUtils.equals("9000", result.getResultStatus())) {
                    ToastUtil.getInstance()._short(getContext(), "支付成功");
                    isRefresh = true;
                    page = 1;
                    getP().getData(type + "", page + "", pageSize + "");
                } else {
                    if (TextUtils.equals(result.getResultStatus(), "8000")) {
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 支付失败
                        Toast.makeText(context, "支付失败", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else if ("1".equals(payType) || "1".equals(freightType)) {     /* 微信回调 */
            // No callback is given here; this fragment reloads after a WeChat payment only when a
            // "wxPaySuccess" broadcast reaches MyReceiver.
            WxPayHelper.getInstance().pay(getContext(), paymentEntity.getPay_wx());
        } else {
            ToastUtil.getInstance()._short(getContext(), "支付成功");
            isRefresh = true;
            page = 1;
            getP().getData(type + "", page + "", pageSize + "");
        }
    }

    /**
     * Any intent matching the filter is treated as a successful payment, which shows a toast and
     * reloads the first page.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            ToastUtil.getInstance()._short(getContext(), "支付成功");
            isRefresh = true;
            page = 1;
            getP().getData(type + "", page + "", pageSize + "");

        }
    }

}
