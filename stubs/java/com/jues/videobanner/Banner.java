// Stand-in for com.jues.videobanner Banner: a ViewPager of images (Glide) and videos (VideoView) that turns to the next page after the image delay or when a video ends.
package com.jues.videobanner;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Banner extends FrameLayout {
    private ViewPager mPager;
    private final List<String> mUrls = new ArrayList<>();
    private final SparseArray<VideoView> mVideos = new SparseArray<>();
    private int mDelay = 3000;
    private boolean mStarted;
    private PageSlideListener mSlideListener;
    private final Runnable mNext = () -> {
        if (mUrls.size() > 1) mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mUrls.size());
    };
    private final VideoListener mVideoListener = () -> {
        for (int i = 0; i < mVideos.size(); i++) {
            if (mVideos.valueAt(i).isPlaying()) mVideos.valueAt(i).pause();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mSlideListener != null) mSlideListener.onPageScrolled();
                schedule();
            }
        });
    }

    public void setImgDelyed(int millis) {
        mDelay = millis;
    }

    public void startBanner() {
        mStarted = true;
        schedule();
    }

    public void setOnSlideListener(PageSlideListener listener) {
        mSlideListener = listener;
    }

    /** video() pauses every playing video of the banner. */
    public VideoListener getVidoeListener() {
        return mVideoListener;
    }

    public void dataChange(List<String> urls) {
        List<String> copy = new ArrayList<>(urls);
        mPager.setAdapter(null);
        mUrls.clear();
        mUrls.addAll(copy);
        mPager.setAdapter(new Pages());
        schedule();
    }

    /** Plays the current page's video, or turns the page after the image delay. */
    private void schedule() {
        removeCallbacks(mNext);
        if (!mStarted || mUrls.isEmpty()) return;
        VideoView video = mVideos.get(mPager.getCurrentItem());
        if (video != null) {
            video.start();
        } else if (!isVideo(mUrls.get(mPager.getCurrentItem()))) {
            postDelayed(mNext, mDelay);
        }
    }

    private static boolean isVideo(String url) {
        String path = url.split("\\?")[0].toLowerCase(Locale.ROOT);
        for (String suffix : new String[]{".mp4", ".3gp", ".mkv", ".webm", ".mov", ".avi", ".flv", ".m3u8"}) {
            if (path.endsWith(suffix)) return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = mUrls.get(position);
            View page;
            if (isVideo(url)) {
                FrameLayout frame = new FrameLayout(getContext());
                VideoView video = new VideoView(getContext());
                frame.addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                video.setVideoURI(Uri.parse(url));
                video.setOnCompletionListener(mp -> post(mNext));
                mVideos.put(position, video);
                page = frame;
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(url).into(image);
                page = image;
            }
            page.setOnClickListener(v -> performClick());
            container.addView(page);
            if (position == mPager.getCurrentItem() && mVideos.get(position) != null) schedule();
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            VideoView video = mVideos.get(position);
            if (video != null) video.stopPlayback();
            mVideos.remove(position);
            container.removeView((View) object);
        }
    }

    public interface PageSlideListener {
        void onPageScrolled();
    }

    public interface VideoListener {
        void video();
    }
}
