/*
 * Lists a product's spec groups, each row holding its own nested RecyclerView of that group's
 * options, drawn by ProductFenLeiItemAdapter. Tapping an option makes it the only selected option
 * in its group, then reports the group's position through OnBtnListener.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.GoodDetailsBean;
import com.lm.pinniuqi.util.MyLayoutManager;

import java.util.List;

public class ProductFenLeiAdapter extends BaseQuickAdapter<GoodDetailsBean.SpecBean, BaseViewHolder> {
    OnBtnListener listener;

    public interface OnBtnListener {
        /**
         * parentIndex is the spec group's position in this outer list, not the index of the tapped
         * option.
         */
        void onGuiGeClick(int parentIndex);
    }
    public ProductFenLeiAdapter(List<GoodDetailsBean.SpecBean> list,OnBtnListener listener) {
        super(R.layout.item_product_fenlei,list);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBean.SpecBean item) {
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // shows a previous group's options.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        MyLayoutManager mLayoutManager = new MyLayoutManager();
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        ProductFenLeiItemAdapter adapter = new ProductFenLeiItemAdapter(item.getItem());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int i) {
                // Clears every option in the group before marking the tapped one, which leaves
                // exactly one selected option; i is used as the index into item.getItem().
                for (int j = 0; j < item.getItem().size(); j++) {
                    item.getItem().get(j).setSelect(false);
                }
                item.getItem().get(i).setSelect(true);
                ad.notifyDataSetChanged();
                listener.onGuiGeClick(helper.getAdapterPosition());
            }
        });
    }
}
