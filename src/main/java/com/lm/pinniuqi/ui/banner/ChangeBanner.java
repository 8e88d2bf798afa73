package com.lm.pinniuqi.ui.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.lm.pinniuqi.ui.banner.adapter.MediaVideoBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

/**
 * Home banner for image and video URLs: a youth Banner typed for MediaVideoBannerAdapter. Paging is
 * driven by BannerVideoManager. A click listener set before the adapter is handed to each adapter set later.
 */
public class ChangeBanner extends Banner<String, MediaVideoBannerAdapter> {
    private OnBannerListener<String> listener;

    public ChangeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Banner setOnBannerListener(OnBannerListener<String> listener) {
        this.listener = listener;
        return super.setOnBannerListener(listener);
    }

    @Override
    public Banner setAdapter(MediaVideoBannerAdapter adapter) {
        super.setAdapter(adapter);
        return setOnBannerListener(listener);
    }
}
