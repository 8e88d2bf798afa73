/*
 * Shows the cart rows loaded by CarPresenter above a two-column grid of listTuiJian items, and
 * tracks which rows are selected, how many there are and what they cost in total. Presenter
 * callbacks getCarSuccess, updataCarSuccess, deleteSuccess and getGoodList feed results back into
 * the shared list and labels. The tv_guanli toggle switches tv_jiesuan between deleting the
 * selected rows after confirmation and sending them to SubOrderActivity. The cart is requested at
 * setup, on every resume and on every hide or show change.
 */
package com.lm.pinniuqi.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.CarListBean;
import com.lm.pinniuqi.bean.GoodsBean;
import com.lm.pinniuqi.bean.HomeGoodListBean;
import com.lm.pinniuqi.ui.adapter.CarAdapter;
import com.lm.pinniuqi.ui.adapter.HomeGoodListAdapter;
import com.lm.pinniuqi.ui.fragment.presenter.CarPresenter;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.lm.pinniuqi.ui.home.good.SubOrderActivity;
import com.lm.pinniuqi.util.WinDialog;

import health.lm.com.component_base.base.mvp.fragment.XFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * function:购物车
 */
public class CarFragment extends XFragment<CarPresenter> {

    @BindView(R.id.recyclerView_car)
    RecyclerView recyclerView_car;
    /**
     * The list instance handed to CarAdapter; every count, total and checkout step reads selection
     * and quantity from it.
     */
    List<CarListBean.DataBean> list = new ArrayList<>();
    CarAdapter adapter;

    @BindView(R.id.recyclerView_xihuan)
    RecyclerView recyclerView_xihuan;
    List<HomeGoodListBean.DataBean> listTuiJian = new ArrayList<>();
    HomeGoodListAdapter tuiJianAdapter;

    @BindView(R.id.tv_guanli)
    TextView tv_guanli;
    /**
     * When true, tv_jiesuan deletes the selected rows instead of checking them out; only toGuanLi
     * flips it.
     */
    Boolean isDelete = false;
    /**
     * Number of selected rows, recounted from list before each label update.
     */
    int size = 0;

    @BindView(R.id.tv_jiesuan)
    TextView tv_jiesuan;
@BindView(R.id.checkbox)
    CheckBox checkbox;
    @Override
    public CarPresenter newP() {
        return new CarPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        initAdapter();
        // The cart and the grid items are requested separately; their results arrive through
        // getCarSuccess and getGoodList.
        getP().getData();
        getP().tuiJianGoodList();
        // The box has already toggled when onClick runs, so toGonShi applies its new state to
        // every row.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toGonShi();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getP().getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getP().getData();
    }

    public void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_car.setLayoutManager(manager);
        adapter = new CarAdapter(list, new CarAdapter.MyInterface() {
            @Override  //做加法
            public void toAdd(int i, String num) {
                // The row and direction go with the request, so updataCarSuccess applies +1 or -1
                // to that row once the server accepts, even after taps on other rows. Both are set
                // even when i is negative and no request is sent.
                selectPosition=i;
                isAdd=true;
                if (i>=0){
                    getP().updateCarSize(adapter.getData().get(i).getId()+"",num,selectPosition,isAdd);
                }
            }

            @Override  //做减法
            public void toJian(int i, String num) {
                selectPosition=i;
                isAdd=false;
                if (i>=0){
                    getP().updateCarSize(adapter.getData().get(i).getId()+"",num,selectPosition,isAdd);
                }
            }
        });
        recyclerView_car.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Flips one row's selection, then toGonShi2 recomputes the count, the select-all
                // box and the total.
                if (CarFragment.this.adapter.getData().get(i).getSelect()){
                    CarFragment.this.adapter.getData().get(i).setSelect(false);
                }else{
                    CarFragment.this.adapter.getData().get(i).setSelect(true);
                }
                CarFragment.this.adapter.notifyDataSetChanged();
                toGonShi2();
            }
        });

        recyclerView_xihuan.setFocusable(false);
        StaggeredGridLayoutManager gridManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView_xihuan.setLayoutManager(gridManager);
        tuiJianAdapter = new HomeGoodListAdapter(listTuiJian);
        recyclerView_xihuan.setAdapter(tuiJianAdapter);
        tuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is passed as a string under the key goods_id.
                bundle.putString("goods_id", listTuiJian.get(position).getId() + "");
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });
    }

    /**
     * Direction and row of the last quantity tap, overwritten on each tap in toAdd or toJian.
     */
    Boolean isAdd = false;//加减
    int selectPosition = 0;//选中的那一行
    /**
     * Sum of price times num over selected rows, restarted from zero on each recompute.
     */
    double allMoney = 0;//总金额
    /**
     * Selected rows, rebuilt from list by toJieSuan and by each total recompute.
     */
    ArrayList<CarListBean.DataBean> listJieSuan = new ArrayList<>();

    @OnClick(R.id.tv_jiesuan)
    public void toJieSuan() {
        // Rebuilds the selection here so checkout or deletion uses the current row states, not an
        // earlier recompute.
        listJieSuan.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                listJieSuan.add(list.get(i));
            }
        }

        if (listJieSuan.size() <= 0) {
            ToastUtil.getInstance()._short(getContext(), "请至少选择一个商品");
        } else {
            // Joins the selected cart ids with commas and no spaces; ids 5, 8 and 12 give
            // "5,8,12".
            String car_id = "";
            for (int i = 0; i < listJieSuan.size(); i++) {
                if (i == 0) {
                    car_id = listJieSuan.get(i).getId() + "";
                } else {
                    car_id = car_id + "," + listJieSuan.get(i).getId();
                }
            }
            final String finalCar_id = car_id;
            // Delete mode asks first and deletes only on the right button; deleteSuccess then
            // reloads the cart.
            if (isDelete) {
                WinDialog.hintDialog(getContext(), "是否确定删除?", true, new WinDialog.OnSureListener() {
                    @Override
                    public void rightClick() {
                        getP().deleteCar(finalCar_id);
                    }
                    @Override
                    public void leftClick() {
                    }
                });
            } else {//结算
                // This local list shadows the field and carries goods id, quantity, sku and cart
                // id for each selected row.
                ArrayList<GoodsBean> list = new ArrayList<>();
                for (int i = 0; i < listJieSuan.size(); i++) {
                    list.add(new GoodsBean(listJieSuan.get(i).getGoods_id() + "",
                            listJieSuan.get(i).getNum() + "", listJieSuan.get(i).getSku(),
                            listJieSuan.get(i).getId() + ""));
                }
                Intent intent = new Intent(getContext(), SubOrderActivity.class);
                intent.putExtra("listgood", list);
                intent.putExtra("type", "1");
                intent.putExtra("from", "2");//从购物车
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.tv_guanli)
    public void toGuanLi() {
        // Recounts the selection so the relabelled button shows the current count; with 3 rows
        // selected, entering delete mode shows "删除( 3 )".
        size = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                size++;
            }
        }
        // Each tap flips the mode and swaps both labels together, so they never disagree.
        if (isDelete) {
            tv_guanli.setText("管理");
            isDelete = false;
            tv_jiesuan.setText("结算( " + size + " )");
        } else {
            tv_guanli.setText("完成");
            isDelete = true;
            tv_jiesuan.setText("删除( " + size + " )");
        }
    }

    public void toGonShi(){//商品全选
        // Forces every row to match the select-all box, replacing any individual choices.
        if (checkbox.isChecked()){
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(true);
            }
            adapter.notifyDataSetChanged();
        }else{
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
        size = 0;
        Double goodsMoney=0.0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                size++;
                goodsMoney += list.get(i).getPrice()*list.get(i).getNum();
            }
        }
        if (isDelete) {
            tv_jiesuan.setText("删除( " + size + " )");
        } else {
            tv_jiesuan.setText("结算( " + size + " )");
        }
        listJieSuan.clear();
        // Restarts the total at zero; rows priced 12 with num 2 and 3 with num 1 give 27.0, shown
        // as "￥27.00".
        allMoney=0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                listJieSuan.add(list.get(i));
                allMoney += list.get(i).getPrice()*list.get(i).getNum();
            }
        }
        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 prints as
        // "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        if (listJieSuan.size() > 0) {
            tv_heji.setText("￥" + df.format(allMoney));
        } else {
            // With nothing selected the text is "￥ 0", with a space and no decimals, unlike the
            // formatted case.
            tv_heji.setText("￥ 0");
        }
    }

    public void toGonShi2(){//商品单选
        size = 0;
        Double goodsMoney=0.0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                size++;
                goodsMoney += list.get(i).getPrice()*list.get(i).getNum();
            }
        }
        if (isDelete) {
            tv_jiesuan.setText("删除( " + size + " )");
        } else {
            tv_jiesuan.setText("结算( " + size + " )");
        }

        // The select-all box is checked only when every row is selected; with an empty list 0
        // equals 0 and it is checked too.
        if (size==list.size()){
            checkbox.setChecked(true);
        }else{
            checkbox.setChecked(false);
        }

        listJieSuan.clear();
        allMoney=0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                listJieSuan.add(list.get(i));
                allMoney += list.get(i).getPrice()*list.get(i).getNum();
            }
        }
        DecimalFormat df = new DecimalFormat("######0.00");
        if (listJieSuan.size() > 0) {
            tv_heji.setText("￥" + df.format(allMoney));
        } else {
            tv_heji.setText("￥ 0");
        }
    }

    @BindView(R.id.tv_heji)
    TextView tv_heji;

    /**
     * The cart is reloaded rather than trimmed locally, so list and totals come from a fresh
     * getData result.
     */
    public void deleteSuccess() {
        getP().getData();
    }

    public void getCarSuccess(CarListBean bean) {
        list.clear();
        list.addAll(bean.getData());
        adapter.notifyDataSetChanged();
        // An empty cart clears the total here; toGonShi below also sets it, because listJieSuan
        // ends up empty.
        if (list.size() <= 0) {
            tv_heji.setText("￥ 0");
        }
        // Because toGonShi applies the select-all box to every row, each reload resets row
        // selections to that box's state and recomputes count and total.
        toGonShi();//刷新金额
    }

    public void updataCarSuccess(int selectPosition, Boolean isAdd) {
        // The local quantity is changed by one rather than reloaded, so it relies on the
        // selectPosition and isAdd that went with this reply's request.
        if (isAdd){//做加法
            list.get(selectPosition).setNum(list.get(selectPosition).getNum()+1);
            adapter.notifyDataSetChanged();
        }else{
            list.get(selectPosition).setNum(list.get(selectPosition).getNum()-1);
            adapter.notifyDataSetChanged();
        }
        // Only the total is recomputed; the count label and select-all box stay as they are, since
        // a quantity change does not alter which rows are selected.
        listJieSuan.clear();
        allMoney=0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                listJieSuan.add(list.get(i));
                allMoney += list.get(i).getPrice()*list.get(i).getNum();
            }
        }
        DecimalFormat df = new DecimalFormat("######0.00");
        if (listJieSuan.size() > 0) {
            tv_heji.setText("￥" + df.format(allMoney));
        } else {
            tv_heji.setText("￥ 0");
        }
    }

    public void getGoodList(HomeGoodListBean bean) {
        listTuiJian.clear();
        listTuiJian.addAll(bean.getData());
        tuiJianAdapter.notifyDataSetChanged();
        if (listTuiJian.size() <= 0) {
            // The empty view is set only when the result has no items.
            tuiJianAdapter.setEmptyView(empty());
        }
    }

    /**
     * 设置状态栏透明
     */
    protected void setStatusBarFullTransparent() {
        // Changes the host activity's window, so it affects the whole screen; on Lollipop and
        // later the translucent flag is cleared and bar drawing enabled so the transparent colour
        // takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
