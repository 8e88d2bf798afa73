/*
 * Drives the banner's page turns itself. Each page selection or reattach posts select, which
 * clears pending work and then schedules play for a video page or turn for an image page on a
 * main-thread Handler. play finds the shown page's VideoHolder through the ViewPager2's inner
 * RecyclerView and starts it, remembering the player so stop can pause it on the next selection or
 * on detach. Once the banner holds another adapter, select unhooks the attach listener and
 * schedules nothing more.
 */
package com.lm.pinniuqi.ui.banner.manager;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.ui.banner.ChangeBanner;
import com.lm.pinniuqi.ui.banner.adapter.MediaVideoBannerAdapter;
import com.lm.pinniuqi.ui.banner.holder.VideoHolder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * Pages the banner in place of its auto loop: an image page turns after pageChangeMillis; a video
 * page starts playing videoPlayLoadWait after it is shown and stays until the user swipes on.
 * Stops once the banner holds another adapter or leaves the window.
 */
public class BannerVideoManager {
    private final ChangeBanner banner;
    private final MediaVideoBannerAdapter adapter;
    private final List<String> urls;
    private final Handler handler;
    /**
     * Read at each select, so a change affects the next image page, not a turn already pending.
     */
    private long pageChangeMillis = 5000L;
    /**
     * If the holder is still not found when this delay ends, play does nothing and the video stays
     * unstarted until the next selection.
     */
    private long videoPlayLoadWait = 500L;
    /**
     * Null when nothing is playing.
     */
    private StandardGSYVideoPlayer playing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Stops a stale manager from turning a banner that shows another adapter; with one
            // page nothing turns and no new select is posted, so paging halts.
            if (banner.getAdapter() == adapter && adapter.getRealCount() > 1) {
                // The turn fires onPageSelected, which posts select and schedules the next step,
                // keeping the chain going.
                banner.setCurrentItem(banner.getCurrentItem() + 1);
            }
        }
    };
    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            // ViewPager2 holds its pages in a RecyclerView as its first child, so the shown page's
            // holder is looked up there by current item.
            RecyclerView rv = (RecyclerView) banner.getViewPager2().getChildAt(0);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(banner.getCurrentItem());
            // A null holder or an ImageHolder means no video is ready here, so nothing starts.
            if (holder instanceof VideoHolder) {
                playing = ((VideoHolder) holder).player;
                playing.startPlayLogic();
            }
        }
    };
    private final Runnable select = new Runnable() {
        @Override
        public void run() {
            // Cancels any pending turn or play and pauses the previous video before deciding for
            // the new page.
            stop();
            if (banner.getAdapter() != adapter) {
                banner.removeOnAttachStateChangeListener(attach);
                return;
            }
            // Guards the get below, which would throw on an empty list.
            if (urls.isEmpty()) return;
            // getRealPosition maps the looped item back to an index into urls, so urls must be the
            // list the adapter shows or the wrong entry is tested.
            if (MediaVideoBannerAdapter.isVideo(urls.get(adapter.getRealPosition(banner.getCurrentItem())))) {
                handler.postDelayed(play, videoPlayLoadWait);
            } else {
                handler.postDelayed(turn, pageChangeMillis);
            }
        }
    };
    private final View.OnAttachStateChangeListener attach = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Reattaching restarts scheduling for the page now shown.
            handler.post(select);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Cancels timers and pauses video while the banner is off the window.
            stop();
        }
    };

    public BannerVideoManager(Context context, ChangeBanner banner, MediaVideoBannerAdapter adapter, List<String> urls) {
        this.banner = banner;
        this.adapter = adapter;
        this.urls = urls;
        // Main looper, so every runnable runs on the UI thread where the views live.
        this.handler = new Handler(context.getMainLooper());
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Posted, so select runs after this callback returns rather than inside it.
                handler.post(select);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Removed by select once the banner holds another adapter.
        banner.addOnAttachStateChangeListener(attach);
        // Posted, so the setters called right after the constructor apply to the first page.
        handler.post(select);
    }

    private void stop() {
        handler.removeCallbacks(turn);
        handler.removeCallbacks(play);
        // Pauses rather than releases, and clears the field so a second stop does nothing.
        if (playing != null) {
            playing.onVideoPause();
            playing = null;
        }
    }

    /**
     * Takes effect at the next select; a turn already scheduled keeps the old delay.
     */
    public void setPageChangeMillis(long pageChangeMillis) {
        this.pageChangeMillis = pageChangeMillis;
    }

    public void setVideoPlayLoadWait(long videoPlayLoadWait) {
        this.videoPlayLoadWait = videoPlayLoadWait;
    }
}
