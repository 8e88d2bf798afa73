/*
 * First step of an after-sales request for one order item. It shows the item's name, option, image
 * and count from a bundle passed in by the caller, and lists the service choices loaded by the
 * presenter. Tapping a choice adds its type to that bundle and opens TuiKuan2Activity for a
 * result. When that screen reports success, this one returns code 88 to its own caller and closes,
 * so the flow ends together.
 */
package com.lm.pinniuqi.ui.mine.order.tuikuan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TuiKuanBean;
import com.lm.pinniuqi.ui.adapter.TuiKuanAdapter;
import com.lm.pinniuqi.ui.mine.presenter.KuiKuan1Presenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;

public class TuiKuan1Activity extends XActivity<KuiKuan1Presenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @Override
    public KuiKuan1Presenter newP() {
        return new KuiKuan1Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikuan1;
    }
    private TuiKuanAdapter mAdapter;
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("选择服务");
        getP().getData();

        // The extra named "bundle" is required. The same object is later reused as the next
        // screen's extras.
        Bundle bundle=getIntent().getBundleExtra("bundle");
        String goods_title = bundle.getString("goods_title");
        String sku_title = bundle.getString("sku_title");
        String order_id = bundle.getString("order_id");
        String order_item_id = bundle.getString("order_item_id");
        String images = bundle.getString("images");
        String num = bundle.getString("num");
        String xj = bundle.getString("xj");
        // Each text or image is filled only when its value is non-empty, so missing keys leave the
        // layout's defaults in place.
        if (!TextUtils.isEmpty(goods_title)) {
            tvGoodsName.setText(goods_title);
        }
        if (!TextUtils.isEmpty(sku_title)) {
            tvSku.setText("颜色分类:"+sku_title);
        }

        if (!TextUtils.isEmpty(images)) {
            Glide.with(this).load(images).into(ivImg);
        }

        if (!TextUtils.isEmpty(num)) {
            // The count is shown with a leading x. For example, num "2" gives "x2".
            tvNum.setText("x"+num);
        }

        // The list starts empty; getDataSuccess supplies the rows.
        mAdapter = new TuiKuanAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TuiKuanBean.DataBean item = (TuiKuanBean.DataBean) adapter.getData().get(position);

                // This writes into the shared bundle, so a later tap overwrites the earlier type
                // before the next launch.
                bundle.putInt("type",item.getType());

                Intent intent = new Intent(TuiKuan1Activity.this,TuiKuan2Activity.class);
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent,1001);
            }
        });
    }

    public void getDataSuccess (TuiKuanBean tuiKuanBean){
        // An empty result is ignored, leaving whatever rows were shown before.
        if(tuiKuanBean.getData().size()>0){
            mAdapter.setNewData(tuiKuanBean.getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. On OK, code 88 is passed back and this screen closes.
        if(resultCode== RESULT_OK){
            setResult(88);
            finish();
        }
    }
}
