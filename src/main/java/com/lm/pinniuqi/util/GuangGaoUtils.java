/*
 * Shows ads through QbManager. Each static method passes an ad slot id and the activity along with
 * a listener, and results arrive only through those callbacks. Load failures are logged for the
 * banner and interstitial and shown as a toast for the reward video. The caller hears back only
 * when a reward is verified.
 */
package com.lm.pinniuqi.util;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qubian.mob.QbManager;
import com.qubian.mob.bean.QbData;

/**
 * Ads through QbManager: a banner in a container, an interstitial ("插屏"), and a reward video whose
 * listener is told once the reward is confirmed.
 */
public class GuangGaoUtils {
    private static final String TAG = "GuangGaoUtils";

    /**
     * Invoked by no callback other than onRewardVerify.
     */
    public interface OnFinishListener {
        void finishClick();
    }

    public static void banner(Activity activity, FrameLayout container) {
        QbManager.loadBanner("YOUR_BANNER_AD_ID", activity, container, new QbManager.BannerLoadListener() {
            @Override
            public void onFail(String s) {
                Log.e(TAG, "banner: " + s);
            }

            @Override
            public void onExposure(String s) {
            }

            @Override
            public void onClose() {
                // Clearing the container on close leaves no empty ad view in the caller's layout.
                container.removeAllViews();
            }
        });
    }

    public static void chaPing(Activity activity) {
        QbManager.loadInteraction("YOUR_INTERACTION_AD_ID", activity, new QbManager.InteractionLoadListener() {
            @Override
            public void onFail(String s) {
                Log.e(TAG, "interaction: " + s);
            }

            @Override
            public void onExposure(String s) {
            }

            @Override
            public void onClose() {
            }
        });
    }

    public static void loadPlayRewardVideo2(Activity activity, OnFinishListener listener) {
        QbManager.loadPlayRewardVideo("YOUR_REWARD_VIDEO_AD_ID", "", "", "服务器回调userId", "服务器回调额外信息",
                QbManager.Orientation.VIDEO_VERTICAL, activity, new QbManager.RewardVideoLoadListener() {
                    @Override
                    public void onFail(String s) {
                        // The SDK's failure text is shown to the user as is, and the listener is
                        // not called.
                        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onExposure(String s) {
                    }

                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onRewardVerify() {
                        // Runs on reward verification only, so closing the video early or failing
                        // to load it never reaches the listener.
                        listener.finishClick();
                    }

                    @Override
                    public void onRewardVideoCached(QbData qbData) {
                    }
                });
    }
}
