/*
 * Shows the user's coupon list. initData sets the title, attaches an adapter over the activity's
 * list and then asks the presenter for data. The presenter's reply comes back through getData,
 * which refills that list and notifies the adapter.
 */
package com.lm.pinniuqi.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.YHQBean;
import com.lm.pinniuqi.ui.adapter.MyYHQAdapter;
import com.lm.pinniuqi.ui.mine.presenter.MyYHQPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class MyYHQActivity extends XActivity<MyYHQPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MyYHQAdapter mPageAdapter;
    /**
     * Handed to the adapter at setup; getData refills it in place rather than replacing it.
     */
    List<YHQBean.DataBean> list = new ArrayList<>();
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @Override
    public MyYHQPresenter newP() {
        return new MyYHQPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    tv_title.setText("我的优惠券");
        // The adapter must exist before any reply reaches getData, which dereferences
        // mPageAdapter.
        initDataAdapter();
        getP().getData();
    }

    private void initDataAdapter() {

        mPageAdapter = new MyYHQAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mPageAdapter);
    }

    public void getData(YHQBean bean) {
        list.clear();
        list.addAll(bean.getData());
        mPageAdapter.notifyDataSetChanged();
        // An empty reply still clears earlier coupons, then shows the view from empty() in place
        // of rows.
        if (list.size()<=0){
            mPageAdapter.setEmptyView(empty());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_yhq;
    }
}
