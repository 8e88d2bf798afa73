package com.lm.pinniuqi.util.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home page's ViewPager: the layout keeps it hidden and nothing gives it pages.
 */
public class IdeaViewPager extends ViewPager {
    public IdeaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
