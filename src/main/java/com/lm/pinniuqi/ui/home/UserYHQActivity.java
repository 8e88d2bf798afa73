/*
 * Lists the coupons that can be used for an order. The price and goods list come in through the
 * intent and are passed to the presenter. The returned coupons fill the list. Tapping a coupon
 * returns its id, title and amount to the caller with result code 101 and closes the screen.
 */
package com.lm.pinniuqi.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.SubMessBean;
import com.lm.pinniuqi.bean.UseYHQBean;
import com.lm.pinniuqi.ui.adapter.UserYHQAdapter;
import com.lm.pinniuqi.ui.home.presenter.UserYHQPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class UserYHQActivity extends XActivity<UserYHQPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    UserYHQAdapter mPageAdapter;

    List<UseYHQBean.DataBean> list = new ArrayList<>();
    ArrayList<SubMessBean.GoodsBean> goods = new ArrayList<>();

    private String price = "";


    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public UserYHQPresenter newP() {
        return new UserYHQPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("使用优惠券");

        // The adapter is set up before data is requested, so getListSuccess always has an adapter
        // to notify.
        initDataAdapter();

        // getStringExtra returns null when the caller sent no price, and that null is passed on as
        // it is.
        price=getIntent().getStringExtra("price");
        goods = (ArrayList<SubMessBean.GoodsBean>) getIntent().getSerializableExtra("listgood");

        getP().getData(price,goods);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_yhq;
    }

    private void initDataAdapter() {
        mPageAdapter = new UserYHQAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mPageAdapter);

        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The id is turned into a string so that the caller reads every extra with the
                // same type.
                intent.putExtra("coupon_id", "" + list.get(position).getId());
                intent.putExtra("name",list.get(position).getTitle());
                intent.putExtra("price",list.get(position).getAmount());
                // Result code 101 tells the caller that a coupon was chosen. Closing without a tap
                // sets no result here.
                setResult(101, intent);
                finish();
            }
        });
    }

    /**
     * Replaces the whole list with no paging. When the response has zero coupons, the empty view
     * is shown.
     */
    public void getListSuccess(UseYHQBean bean){
        list.clear();
        list.addAll(bean.getData());
        mPageAdapter.notifyDataSetChanged();
        if (list.size()<=0){
            mPageAdapter.setEmptyView(empty());
        }
    }


}
