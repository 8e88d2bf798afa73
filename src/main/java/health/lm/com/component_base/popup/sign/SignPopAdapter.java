/*
 * Binds each SignPopBean to an item_sign row of the horizontal sign-in list that SignPopUtil
 * shows, setting the day title and the sugar amount.
 */
package health.lm.com.component_base.popup.sign;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import health.lm.com.component_base.R;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.data.App;

import java.util.List;

public class SignPopAdapter extends BaseQuickAdapter<SignPopBean, BaseViewHolder> {

    public SignPopAdapter(List<SignPopBean> dealsList) {
        super(R.layout.item_sign, dealsList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignPopBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_sign_icon);
        helper.setText(R.id.tv_day, item.getTitle()).setText(R.id.tv_day_give, item.getSugar());
        // Status "0" shows the remote sugar icon from App.model, and any other status shows the
        // local signed-in image.
        if (item.getStatus().equals("0")) {
            ImageLoaderHelper.getInstance().load(mContext, App.model.getSugar_url(), ivIcon);
        } else {
            helper.setImageResource(R.id.iv_sign_icon, R.mipmap.sign_icon_succeessful);
        }
    }
}
