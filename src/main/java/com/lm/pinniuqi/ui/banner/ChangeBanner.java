package com.lm.pinniuqi.ui.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.lm.pinniuqi.ui.banner.adapter.MediaVideoBannerAdapter;
import com.youth.banner.Banner;

/**
 * Home banner for image and video URLs: a youth Banner typed for MediaVideoBannerAdapter. Paging is
 * driven by BannerVideoManager.
 */
public class ChangeBanner extends Banner<String, MediaVideoBannerAdapter> {
    public ChangeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
