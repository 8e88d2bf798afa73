/*
 * Displays a fixed success screen: the title is set once in initData, and both the title-bar back
 * icon and the finish button close the activity.
 */
package com.lm.pinniuqi.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;

import health.lm.com.component_base.base.mvp.activity.XActivity;

public class ShenQingSuccessActivity extends XActivity {
    @Override
    public Object newP() {
        // Returning null means this screen runs without a presenter.
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_shenqing_success;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("申请成功");
    }
    @OnClick(R.id.tv_finish)
    public void toFinish(){
       finish();
    }
}
