/*
 * Shows one order's details: initData takes order_id from the launching intent, sets up the goods
 * list adapter, and asks the presenter for the order and for the list of cancel reasons.
 * getDataSuccess stores the returned bean and redraws the fields, row visibility and bottom
 * buttons from its status and type codes. The two bottom buttons go through toLeftBtn and
 * toRightBtn to a cancel popup, a logistics screen or a receipt confirmation. After a receipt or a
 * cancel succeeds, or when the comment or after-sales screen returns its matching result, the
 * details are requested again by order_id. Only getDataSuccess sets the bean field, and the button
 * handlers read it, so they depend on the details having loaded.
 */
package com.lm.pinniuqi.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.CancelListBean;
import com.lm.pinniuqi.bean.OrderDetailsBean;
import com.lm.pinniuqi.ui.adapter.CancelOrderAdapter;
import com.lm.pinniuqi.ui.adapter.OrderGood2Adapter;
import com.lm.pinniuqi.ui.mine.order.tuikuan.TuiKuan1Activity;
import com.lm.pinniuqi.ui.mine.presenter.OrderDetailsPresenter;
import com.lm.pinniuqi.util.WinDialog;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends XActivity<OrderDetailsPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_state_content)
    TextView tv_state_content;
    @BindView(R.id.tv_good_money)
    TextView tv_good_money;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.ll_yunfei)
    LinearLayout ll_yunfei;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.ll_kuaidi_no)
    LinearLayout ll_kuaidi_no;
    @BindView(R.id.tv_kuaidi_no)
    TextView tv_kuaidi_no;
    @BindView(R.id.tv_xiadan_time)
    TextView tv_xiadan_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.ll_bootom)
    LinearLayout ll_bootom;
    @BindView(R.id.tv_btn_red)
    TextView tv_btn_red;
    @BindView(R.id.tv_left1)
    TextView tv_left1;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_shifukuan)
    TextView tv_shifukuan;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_address)
    CardView ll_address;
    @BindView(R.id.ll_kuaidi_company)
    LinearLayout ll_kuaidi_company;
    @BindView(R.id.tv_kuaidi_company)
    TextView tv_kuaidi_company;

    /**
     * Goods-row adapter; its two row callbacks open the comment screen and the after-sales screen
     * for the tapped item.
     */
    OrderGood2Adapter mPageAdapter;

    /**
     * Backing list owned by this activity and handed to mPageAdapter; getDataSuccess refills this
     * same instance in place, so replacing it with a new list object would leave the adapter
     * showing the old rows.
     */
    List<OrderDetailsBean.GoodsBean> list = new ArrayList<>();

    /**
     * Order id from the launch intent, used for every reload; the cancel popup is given
     * bean.getId() instead.
     */
    private String order_id = "";
    /**
     * Latest order details; null until the first getDataSuccess, and read by the button handlers.
     */
    OrderDetailsBean bean;

    @Override
    public OrderDetailsPresenter newP() {
        return new OrderDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("订单详情");
        // The caller must put this key in the extras; the id drives every getData call here and in
        // onActivityResult.
        order_id = getIntent().getExtras().getString("order_id");

        // The adapter must exist before getData, because getDataSuccess calls setStatus and
        // notifyDataSetChanged on it.
        initDataAdapter();
        getP().getData(order_id);
        // Fetches the cancel reasons into listTuiKuan ahead of time, so the popup has rows when it
        // opens.
        getP().cancelList("1");
    }

    private void initDataAdapter() {
        mPageAdapter = new OrderGood2Adapter(list, "", new OrderGood2Adapter.onBtnListener() {
            @Override
            public void onCommentClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                // Ids are put as strings by concatenating with "", so the receiving screen reads
                // them with getString.
                bundle.putString("order_item_id", "" + list.get(position).getOrder_item_id());
                // Request code 100 is checked in onActivityResult to reload after a comment is
                // posted.
                gotoActivityForResult(FaBuPingJiaActivity.class, bundle, 100);
            }

            @Override
            public void onShouHouClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_title", list.get(position).getGoods_title());
                bundle.putString("sku_title", list.get(position).getSku_title());
                bundle.putString("order_id", order_id);
                bundle.putString("order_item_id", "" + list.get(position).getOrder_item_id());
                bundle.putString("images", list.get(position).getImages());
                bundle.putString("num", "" + list.get(position).getNum());
                bundle.putString("xj", list.get(position).getXj());

                Intent intent = new Intent(OrderDetailsActivity.this, TuiKuan1Activity.class);
                // The bundle is nested under the "bundle" extra rather than being the intent's own
                // extras, so TuiKuan1Activity has to unwrap it by that key.
                intent.putExtra("bundle", bundle);
                // Request code 88 pairs with the second check in onActivityResult.
                startActivityForResult(intent, 88);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mPageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result code repeats the request code; for example, request 100
        // returning RESULT_OK (-1) does nothing.
        if (requestCode == 100 && resultCode == 100) {
            getP().getData(order_id);
        } else if (requestCode == 88 && resultCode == 88) {
            getP().getData(order_id);
        }
    }

    public void getDataSuccess(OrderDetailsBean bean) {
        this.bean = bean;
        list.clear();
        // The goods are copied into the shared list, and the adapter is given the order status
        // before the redraw, so per-row buttons can depend on that status.
        list.addAll(bean.getGoods());
        mPageAdapter.setStatus(bean.getStatus());
        mPageAdapter.notifyDataSetChanged();
        tv_state.setText(bean.getStatus_text());
        tv_state_content.setText(bean.getStatus_text_detail());
        // The courier rows are set both ways here, so a status change seen on reload shows or
        // hides them; statuses "3", "4" and "5" show them.
        if ("3".equals(bean.getStatus()) || "4".equals(bean.getStatus()) || "5".equals(bean.getStatus())) {
            ll_kuaidi_no.setVisibility(View.VISIBLE);
            ll_kuaidi_company.setVisibility(View.VISIBLE);
        } else {
            ll_kuaidi_no.setVisibility(View.GONE);
            ll_kuaidi_company.setVisibility(View.GONE);
        }

        // Runs after the status check and overrides it: with status "4" and type "6", the courier
        // rows shown just above are hidden again, along with the address card.
        if ("6".equals(bean.getType())) {
            ll_address.setVisibility(View.GONE);
            ll_kuaidi_no.setVisibility(View.GONE);
            ll_kuaidi_company.setVisibility(View.GONE);
        }

        // Freight, like the address card and the payment rows below, is only ever set to GONE in
        // this method, so once hidden it stays hidden through later reloads of this screen.
        if ("4".equals(bean.getType()) || "6".equals(bean.getType())) {
            ll_yunfei.setVisibility(View.GONE);
        }

        tv_good_money.setText(bean.getGoods_price());
        tv_shifukuan.setText(bean.getXj());
        tv_pay_type.setText(bean.getPay_text());
        tv_name.setText(bean.getSend_name() + "   " + bean.getSend_mobile());
        tv_address.setText(bean.getSend_address());
        tv_yunfei.setText(bean.getFreight());
        tv_sn.setText(bean.getOrder_sn());
        tv_kuaidi_no.setText(bean.getExpress_sn());
        tv_kuaidi_company.setText(bean.getExpress_company());
        tv_xiadan_time.setText(bean.getCr_time());
        tv_pay_time.setText(bean.getPay_time());

        // A null or empty pay time hides both payment rows.
        if (TextUtils.isEmpty(bean.getPay_time())) {
            ll_pay_time.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
        }

        // Picks the bottom bar: "0" shows only the left button, "3" shows left and right, "4"
        // shows only left, and "5" or any other code hides the bar. The right button can therefore
        // only be reached at status "3". toLeftBtn chooses the left button's action again from the
        // same status.
        switch (bean.getStatus()) {
            case "0":
                tv_btn_red.setVisibility(View.GONE);
                tv_left1.setVisibility(View.VISIBLE);
                tv_left1.setText("取消订单");
                ll_bootom.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv_left1.setVisibility(View.VISIBLE);
                tv_left1.setText("查看配送");
                tv_btn_red.setVisibility(View.VISIBLE);
                tv_btn_red.setText("确定收货");
                ll_bootom.setVisibility(View.VISIBLE);
                break;
            case "4":
                tv_left1.setVisibility(View.VISIBLE);
                tv_left1.setText("查看配送");
                tv_btn_red.setVisibility(View.GONE);
                ll_bootom.setVisibility(View.VISIBLE);
                break;
            case "5":
                ll_bootom.setVisibility(View.GONE);
                break;
            default:
                ll_bootom.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.iv_title_left})
    public void toBack() {
        finish();
    }

    @OnClick({R.id.tv_left1})
    public void toLeft() {
        toLeftBtn();
    }

    @OnClick({R.id.tv_btn_red})
    public void toRight() {
        toRightBtn();
    }


    /**
     * Status "0" opens the cancel popup for bean.getId(); the other statuses that show this button
     * ("3" and "4") open WuLiuActivity for the same id.
     */
    public void toLeftBtn() {
        if ("0".equals(bean.getStatus())) {
            //取消订单
            cancelOrderDialog("" + bean.getId());
        } else {
            //查看物流
            Bundle bundle = new Bundle();
            bundle.putString("order_id", bean.getId() + "");
            gotoActivity(WuLiuActivity.class, false, bundle);
        }
    }

    /**
     * Confirmation dialog; only the right-hand choice sends the shouHuo request, and its success
     * path is shouHuoSuccess.
     */
    public void toRightBtn() {
        WinDialog.hintDialog(this, "是否确定收货?", true, new WinDialog.OnSureListener() {
            @Override
            public void rightClick() {
                getP().shouHuo("" + bean.getId());
            }

            @Override
            public void leftClick() {

            }
        });
    }

    public void shouHuoSuccess() {
        ToastUtil.getInstance()._short(this, "收货成功");
        // Reloads so the status text and buttons show the new state.
        getP().getData(order_id);
    }

    /**
     * Refills listTuiKuan in place; the popup adapter built in handleListView wraps this same
     * list, so the reasons reach later popups without rebuilding anything. The parameter hides the
     * bean field inside this method.
     */
    public void cancelListSuccess(CancelListBean bean) {
        listTuiKuan.clear();
        listTuiKuan.addAll(bean.getData());
    }

    public void cancelSuccess() {
        ToastUtil.getInstance()._short(this, "取消成功");
        // Reloads after a cancel, so the switch in getDataSuccess redraws the bottom bar for the
        // new status.
        getP().getData(order_id);
    }

    /**
     * Builds a new popup on each call; the parameter is the bean's numeric id, and the list and
     * button handlers set up in handleListView capture it.
     */
    public void cancelOrderDialog(String order_id) {
        // Inflated with a null parent, so the popup's size comes from the builder's size call, not
        // from a container.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_order_cancel, null);
        handleListView(contentView, order_id);
        int[] location = new int[2];
        // After this call, location holds x at index 0 and y at index 1. The full-width popup is
        // shown at that point with no gravity.
        tv_line.getLocationOnScreen(location);
        // Kept in the field because the popup's close, item and confirm handlers dismiss it
        // through mPopWindow; they can only run after this assignment.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    /**
     * The last popup shown by cancelOrderDialog.
     */
    CustomPopWindow mPopWindow;

    /**
     * Cancel reasons shared between cancelListSuccess and each popup's adapter; the selection
     * flags live on these beans, so a choice made in one popup is still marked when the popup
     * opens again.
     */
    List<CancelListBean.DataBean> listTuiKuan = new ArrayList<>();

    private void handleListView(View contentView, String order_id) {
        RecyclerView listView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(manager);
        CancelOrderAdapter adapter = new CancelOrderAdapter(listTuiKuan);
        listView.setAdapter(adapter);
        // Tapping a row both selects and submits: every flag is cleared, the tapped one is set,
        // the popup closes, and cancelOrder is sent with that row's reason.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < listTuiKuan.size(); i++) {
                    listTuiKuan.get(i).setSelect(false);
                }
                listTuiKuan.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                mPopWindow.dissmiss();
                String reason = "";
                // After the loops above only the tapped row is flagged, so this finds its reason.
                for (int i = 0; i < listTuiKuan.size(); i++) {
                    if (listTuiKuan.get(i).getSelect()) {
                        reason = listTuiKuan.get(i).getReason();
                    }
                }
                getP().cancelOrder(order_id, reason);
            }
        });

        // Close only dismisses; no request is sent.
        ImageView iv_close = contentView.findViewById(R.id.iv_back);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });

        TextView tv_btn = contentView.findViewById(R.id.tv_sure);
        // Confirm sends the reason of whichever row is flagged; if none is flagged, the reason
        // sent is the empty string.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
                String reason = "";
                for (int i = 0; i < listTuiKuan.size(); i++) {
                    if (listTuiKuan.get(i).getSelect()) {
                        reason = listTuiKuan.get(i).getReason();
                    }
                }
                getP().cancelOrder(order_id, reason);
            }
        });
    }

}
