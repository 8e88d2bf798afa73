/*
 * Passes the fragment list and the title list straight to BaseFragmentAdapter; apart from the
 * NEWS_TYPE1 constant, it adds nothing of its own.
 */
package com.lm.pinniuqi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import health.lm.com.component_base.base.adapter.BaseFragmentAdapter;

import java.util.List;

public class ViewPageAdapter extends BaseFragmentAdapter {
    public static final int NEWS_TYPE1 = 1;

    public ViewPageAdapter(FragmentManager fm, List<Fragment> newsFragments, List<String> newsTitles) {
        super(fm, newsFragments, newsTitles);
    }


}
