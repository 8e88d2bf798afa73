// Stand-in for Qubian ads QbManager: no ad network here. Banner and interstitial loads report "no ad" through onFail;
// a reward video reports at once that it was watched (cached, exposure, reward, close), on the main thread.
package com.qubian.mob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.qubian.mob.bean.QbData;

/**
 * Each load posts its listener calls to the main looper under one token per ad kind, so the
 * matching destroy…All call drops any call that has not yet run; apart from codeId, which is
 * echoed to onExposure, the arguments go unused.
 */
public class QbManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Object BANNER = new Object(), INTERACTION = new Object(), REWARD = new Object();

    public enum Orientation { VIDEO_VERTICAL }

    public interface BannerLoadListener {
        void onFail(String message);

        void onExposure(String codeId);

        void onClose();
    }

    public interface InteractionLoadListener {
        void onFail(String message);

        void onExposure(String codeId);

        void onClose();
    }

    public interface RewardVideoLoadListener {
        void onFail(String message);

        void onExposure(String codeId);

        void onClose();

        void onRewardVerify();

        void onRewardVideoCached(QbData qbData);
    }

    public static void loadBanner(String codeId, Activity activity, FrameLayout container, BannerLoadListener listener) {
        MAIN.postAtTime(() -> listener.onFail("暂无广告"), BANNER, SystemClock.uptimeMillis());
    }

    public static void loadInteraction(String codeId, Activity activity, InteractionLoadListener listener) {
        MAIN.postAtTime(() -> listener.onFail("暂无广告"), INTERACTION, SystemClock.uptimeMillis());
    }

    public static void loadPlayRewardVideo(String codeId, String channelNum, String channelVersion, String userId, String extra,
                                           Orientation orientation, Activity activity, RewardVideoLoadListener listener) {
        MAIN.postAtTime(() -> {
            listener.onRewardVideoCached(new QbData());
            listener.onExposure(codeId);
            listener.onRewardVerify();
            listener.onClose();
        }, REWARD, SystemClock.uptimeMillis());
    }

    public static void destroyBannerAll() {
        MAIN.removeCallbacksAndMessages(BANNER);
    }

    public static void destroyInteractionAll() {
        MAIN.removeCallbacksAndMessages(INTERACTION);
    }

    public static void destroyRewardVideoAll() {
        MAIN.removeCallbacksAndMessages(REWARD);
    }
}
