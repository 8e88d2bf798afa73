/*
 * Renders each team member in item_my_team with avatar, nickname, the ac value, signature and team
 * size.
 */
package com.lm.pinniuqi.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MyTeamListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamListBean.DataBean, BaseViewHolder> {
    public MyTeamAdapter(@Nullable List<MyTeamListBean.DataBean> data) {
        super(R.layout.item_my_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamListBean.DataBean item) {
        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_xiaohoue, item.getAc())
                .setText(R.id.tv_sign, item.getSign())
                .setText(R.id.tv_num, item.getTeam_num() + "");
    }
}
