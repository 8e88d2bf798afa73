/*
 * Shows the customer-service phone list. initData sets the title, wires the adapter to listMess
 * and asks KeFuPresenter for data, and getData later refills the list from a KeFuListBean. The
 * adapter and the activity share the same listMess object, so getData refills it in place rather
 * than replacing it. Tapping a row opens the phone dialer with that row's number, or shows a toast
 * if the number is empty.
 */
package com.lm.pinniuqi.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.KeFuListBean;
import com.lm.pinniuqi.ui.adapter.KeFuListAdapter;
import com.lm.pinniuqi.ui.mine.presenter.KeFuPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class KeFuActivity extends XActivity<KeFuPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    KeFuListAdapter mPageAdapter;
    /**
     * This list is shared with mPageAdapter from initAdapter onward; assigning a new list here
     * would cut the adapter off from later updates.
     */
    List<KeFuListBean.DataBean> listMess = new ArrayList<>();


    @OnClick({R.id.iv_title_left})
    public void toBack() {
        finish();

    }

    @Override
    public KeFuPresenter newP() {
        return new KeFuPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikuan_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("客服电话");
        // initAdapter runs before the request so that getData finds mPageAdapter already set.
        initAdapter();
        getP().getData();
    }

    private void initAdapter() {
        mPageAdapter = new KeFuListAdapter(listMess);
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);

        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(listMess.get(position).getMobile())){
                    ToastUtil.getInstance()._short(KeFuActivity.this,"暂无客服电话");
                }else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent phoneIntent = new Intent(
                            Intent.ACTION_DIAL, Uri.parse("tel:"
                            + listMess.get(position).getMobile()));
                    //启动
                    startActivity(phoneIntent);
                }



            }
        });
    }

    public void getData(KeFuListBean bean) {
        listMess.clear();
        listMess.addAll(bean.getData());
        mPageAdapter.notifyDataSetChanged();
        // The empty view is set only when the refreshed list has no rows.
        if (listMess.size()<=0){
            mPageAdapter.setEmptyView(empty());
        }
    }
}
