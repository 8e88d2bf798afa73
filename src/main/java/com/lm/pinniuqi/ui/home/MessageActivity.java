/*
 * Message centre screen that shows unread counts in four categories. Counts are requested from the
 * presenter on each onResume and drawn by getData. The header's right button asks the presenter to
 * mark everything read, and yiJianSuccess requests the counts again so the badges update. Each row
 * opens a message list with a type from "1" to "4". The screen calls GuangGaoUtils.chaPing on
 * start and QbManager.destroyInteractionAll on destroy.
 */
package com.lm.pinniuqi.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MessageSizeBean;
import com.lm.pinniuqi.ui.home.presenter.MessagePresenter;
import com.lm.pinniuqi.util.GuangGaoUtils;
import com.qubian.mob.QbManager;

import health.lm.com.component_base.base.mvp.activity.XActivity;

public class MessageActivity extends XActivity<MessagePresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_size1)
    TextView tv_size1;
    @BindView(R.id.tv_size2)
    TextView tv_size2;
    @BindView(R.id.tv_size3)
    TextView tv_size3;
    @BindView(R.id.tv_size4)
    TextView tv_size4;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public MessagePresenter newP() {
        return new MessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("消息中心");
        tv_right.setText("一键已读");
        GuangGaoUtils.chaPing(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the badges each time the user returns
        // from a list screen.
        getP().getData();
    }

    @OnClick(R.id.tv_right)
    public void toYiJian() {
        getP().yiJian();
    }

    /**
     * Each count above 0 shows its badge with the number; 0 or less hides the badge with GONE so
     * it takes no space. Example: order 3 and notice 0 show "3" on the first badge and remove the
     * fourth.
     */
    public void getData(MessageSizeBean bean) {
        if (bean.getOrder() > 0) {
            tv_size1.setText(bean.getOrder() + "");
            tv_size1.setVisibility(View.VISIBLE);
        } else {
            tv_size1.setVisibility(View.GONE);
        }
        if (bean.getRemind() > 0) {
            tv_size2.setText(bean.getRemind() + "");
            tv_size2.setVisibility(View.VISIBLE);
        } else {
            tv_size2.setVisibility(View.GONE);
        }
        if (bean.getKf() > 0) {
            tv_size3.setText(bean.getKf() + "");
            tv_size3.setVisibility(View.VISIBLE);
        } else {
            tv_size3.setVisibility(View.GONE);
        }
        if (bean.getNotice() > 0) {
            tv_size4.setText(bean.getNotice() + "");
            tv_size4.setVisibility(View.VISIBLE);
        } else {
            tv_size4.setVisibility(View.GONE);
        }
    }

    public void yiJianSuccess() {
        getP().getData();
    }

    /**
     * Type "1" goes to OrderMessActivity; types "2" to "4" all go to XTMessActivity and differ
     * only in this extra.
     */
    @OnClick(R.id.ll_order)
    public void toOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        gotoActivity(OrderMessActivity.class, false, bundle);
    }

    @OnClick(R.id.ll_tixing)
    public void toTiXing() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        gotoActivity(XTMessActivity.class, false, bundle);
    }

    @OnClick(R.id.ll_kefu)
    public void toKeFu() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "3");
        gotoActivity(XTMessActivity.class, false, bundle);
    }

    @OnClick(R.id.ll_zhongyao)
    public void toZhongYao() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        gotoActivity(XTMessActivity.class, false, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QbManager.destroyInteractionAll();
    }
}
