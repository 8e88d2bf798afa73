/*
 * Lists TeamPHBean.DataBean entries as a ranking, showing rank number, avatar, nickname and
 * achievement.
 */
package com.lm.pinniuqi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TeamPHBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class TeamPHAdapter extends BaseQuickAdapter<TeamPHBean.DataBean, BaseViewHolder> {
    public TeamPHAdapter(List<TeamPHBean.DataBean> list) {
        super(R.layout.item_team_paihang,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamPHBean.DataBean item) {
        // The rank is the one-based adapter position, so the first row reads 1; it follows list
        // order, not any rank field in the bean.
        helper.setText(R.id.tv_no,""+(helper.getAdapterPosition()+1));
        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(),helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_num, item.getAchievement());
    }
}
