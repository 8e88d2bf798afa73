/*
 * Shows one system message in full: initData reads the "id" extra and asks the presenter for that
 * message, and getData fills the title, time and content views from the result.
 */
package com.lm.pinniuqi.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MessDetailsBean;
import com.lm.pinniuqi.ui.home.presenter.MessDetailsPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

public class XTMessageDetailsActivity extends XActivity<MessDetailsPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String id;

    @OnClick({R.id.iv_title_left})
    public void toBack() {
        finish();
    }

    @Override
    public MessDetailsPresenter newP() {
        return new MessDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xt_message_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getExtras().getString("id");
        // The list screen stores this id as a string in its bundle, so it is read back as a string
        // and passed on unchanged.
        getP().getData(id);
    }

    /**
     * Copies the three bean fields into the views as received, with no formatting.
     */
    public void getData(MessDetailsBean bean) {
        tv_title1.setText(bean.getTitle());
        tv_time.setText(bean.getTime());
        tv_content.setText(bean.getContent());
    }
}
