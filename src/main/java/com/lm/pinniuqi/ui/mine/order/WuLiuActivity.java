/*
 * Shows shipment tracking for one order. initData sets the title, reads order_id from the
 * launching intent, prepares the list and then asks the presenter to load the record for that id.
 * getListSuccess receives the loaded record, writes the carrier and tracking number to the header
 * and refills the shared list. The adapter must exist before that callback runs, because the
 * callback notifies it.
 */
package com.lm.pinniuqi.ui.mine.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.WuLiuListBean;
import com.lm.pinniuqi.ui.adapter.WuLiuAdapter;
import com.lm.pinniuqi.ui.mine.presenter.WuLiuPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class WuLiuActivity extends XActivity<WuLiuPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    WuLiuAdapter adapter;
    /**
     * The adapter is given this same instance, so the list is cleared and refilled in place rather
     * than replaced.
     */
    List<WuLiuListBean.DataBean> list = new ArrayList<>();
    private String order_id = "";
    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }
    @BindView(R.id.tv_name)
    TextView tv_name;
    @Override
    public WuLiuPresenter newP() {
        return new WuLiuPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wuliu;
    }

    @Override
    public void initData(Bundle bundle) {
        tv_title.setText("物流信息");
        order_id = getIntent().getExtras().getString("order_id");
        initAdapter();
        getP().getData(order_id);
    }

    public void initAdapter (){
        adapter = new WuLiuAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);
    }

    public void getListSuccess(WuLiuListBean wuLiuListBean){
        // The company and the number are separated by three spaces. For example, company "A" and
        // number "123" give "A   123".
        tv_name.setText(wuLiuListBean.getExpress_company()+"   " + wuLiuListBean.getExpress_sn());
        list.clear();
        list.addAll(wuLiuListBean.getData());
        adapter.notifyDataSetChanged();
    }
}
