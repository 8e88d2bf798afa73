/*
 * Shows the order list as five tabs, each an OrderListFragment given a "pos" argument, paged by a
 * ViewPager linked to an XTabLayout. The starting tab comes from the launching intent. Each later
 * tab selection asks that tab's fragment to reload after a short delay. No presenter is used.
 */
package com.lm.pinniuqi.ui.mine.order;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.adapter.ViewPageAdapter;
import com.lm.pinniuqi.ui.fragment.OrderListFragment;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderListActivity extends XActivity {
    @BindView(R.id.tab_news)
    XTabLayout mTabNews;
    @BindView(R.id.vp_viewPage)
    ViewPager mVpViewPage;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的订单");
        initAdapter();
    }

    @OnClick({R.id.iv_title_left})
    public void toBack() {
        finish();
    }

    @Override
    public Object newP() {
        return null;
    }

    private void initAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are matched by index, so the array order must follow the loop's
        // cases.
        String[] mTabTitle = {"全部", "待付款", "待发货", "待收货", "待评价"};
        for (int i = 0; i < 5; i++) {
            OrderListFragment listFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    // The first tab passes 999 rather than 0; tabs 1 to 4 pass their own index.
                    bundle.putInt("pos", 999);
                    break;
                case 1:
                    bundle.putInt("pos", 1);
                    break;
                case 2:
                    bundle.putInt("pos", 2);
                    break;
                case 3:
                    bundle.putInt("pos", 3);
                    break;
                case 4:
                    bundle.putInt("pos", 4);
                    break;
            }
            listFragment.setArguments(bundle);
            fragments.add(listFragment);
        }
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(mTabTitle));
        mVpViewPage.setAdapter(viewPageAdapter);
        mTabNews.setupWithViewPager(mVpViewPage);
        // With five pages, a limit of 4 keeps every page loaded rather than destroying the ones
        // far from the current tab.
        mVpViewPage.setOffscreenPageLimit(4);

        // A missing extra gives tab 0, and any value of 5 or more also falls back to tab 0; for
        // example, pos 7 opens the first tab.
        int pos = getIntent().getIntExtra("pos", 0);
        if (pos < 5)
            mTabNews.getTabAt(pos).select();
        else
            mTabNews.getTabAt(0).select();

        // Added after the initial select above, so opening the screen does not trigger a reload;
        // only later tab changes do.
        mTabNews.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final XTabLayout.Tab tab) {
                // Each selection posts a new delayed task, which tells the fragment at the
                // selected index to reload 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((OrderListFragment) fragments.get(tab.getPosition())).toReList();
                    }
                }, 500);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });
    }
}
