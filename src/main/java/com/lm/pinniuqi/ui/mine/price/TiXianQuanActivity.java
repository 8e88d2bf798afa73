/*
 * Shows a list of TiXianQuanListBean.DataBean items and lets the user pick one to send back to the
 * caller. initData sets the title, builds the adapter over the list field and then asks the
 * presenter to load the list. getTiXianQuanList refills that list and refreshes the adapter.
 * Tapping a row finishes the screen with result code 100, carrying the row's title and id.
 */
package com.lm.pinniuqi.ui.mine.price;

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
import com.lm.pinniuqi.bean.TiXianQuanListBean;
import com.lm.pinniuqi.ui.adapter.TiXianQuanAdapter;
import com.lm.pinniuqi.ui.mine.presenter.TiXianQuanPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class TiXianQuanActivity extends XActivity<TiXianQuanPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TiXianQuanAdapter mPageAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    /**
     * The adapter is built over this object, and item clicks read from it by position, so
     * getTiXianQuanList changes its contents in place instead of replacing it.
     */
    List<TiXianQuanListBean.DataBean> list = new ArrayList<>();


    @Override
    public int getLayoutId(){
        return R.layout.activity_user_yhq;
    }
    @Override
    public TiXianQuanPresenter newP() {
        return new TiXianQuanPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("提现券");

        // The adapter must exist before the load request, since getTiXianQuanList calls
        // mPageAdapter.
        initDataAdapter();
        getP().getTiXianQuanList();
    }
    private void initDataAdapter() {
        mPageAdapter = new TiXianQuanAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The id is sent as a String built by concatenation, e.g. an id of 7 becomes "7".
                intent.putExtra("name",list.get(position).getTitle());
                intent.putExtra("coupon_id",""+list.get(position).getId());
                setResult(100,intent);
                finish();
            }
        });
    }

    public void getTiXianQuanList(TiXianQuanListBean bean){
        list.clear();
        list.addAll(bean.getData());
        mPageAdapter.notifyDataSetChanged();
        // An empty result still clears the old rows first, then shows the base activity's empty
        // view.
        if (list.size() <= 0) mPageAdapter.setEmptyView(empty());
    }
}
