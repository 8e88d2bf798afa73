/*
 * Renders shopping-cart rows with a selection circle, product image, title, spec text, price and
 * quantity. The plus and minus buttons never change the bean. They compute the requested new
 * quantity as a string and pass it, with the row's adapter position, to the MyInterface given at
 * construction, which must update the data and refresh.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.CarListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<CarListBean.DataBean, BaseViewHolder> {

    MyInterface listener;

    public CarAdapter(List<CarListBean.DataBean> data, MyInterface listener) {
        super(R.layout.item_my_car, data);
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, CarListBean.DataBean item) {
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Both branches set the icon so a recycled row does not show the previous item's
        // selection.
        if (item.getSelect()) {
            ivSelect.setImageResource(R.mipmap.rb_cir_click);
        } else {
            ivSelect.setImageResource(R.mipmap.rb_cir);
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoaderHelper.getInstance().load(mContext, item.getImages(), ivHead);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_guige, item.getSku_title())
                .setText(R.id.tv_price, "￥" + item.getPrice());
        TextView etSize = helper.getView(R.id.et_size);
        // Prefixing "" turns the count into text; passing the int directly would make setText
        // treat it as a resource id.
        etSize.setText("" + item.getNum());
        ImageView ivJian = helper.getView(R.id.iv_jian);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        // New listeners are attached on every bind so each click sees the item currently shown in
        // this row.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The addition runs before the string conversion, so a quantity of 3 yields "4",
                // not "31".
                listener.toAdd(helper.getAdapterPosition(), item.getNum() + 1 + "");
            }
        });
        ivJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never drops below 1 from this button: at 1 the tap does nothing, and at
                // 2 the listener receives "1".
                if (item.getNum() > 1) {
                    listener.toJian(helper.getAdapterPosition(), item.getNum() - 1 + "");
                }
            }
        });
    }

    /**
     * Both callbacks take the position read at click time and the proposed new quantity as a
     * decimal string.
     */
    public interface MyInterface {
        void toAdd(int position,String size);

        void toJian(int position,String size);
    }
}
