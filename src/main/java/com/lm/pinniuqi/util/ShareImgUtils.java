package com.lm.pinniuqi.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares an image (by URL) to WeChat through UMeng from the screen on top: scene 0 = a friend,
 * 1 = moments.
 */
public class ShareImgUtils {
    public static void getShareSuccess(String imageUrl, int scene) {
        Activity activity = ActivityUtils.getTopActivity();
        new ShareAction(activity)
                .setPlatform(scene == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(new UMImage(activity, imageUrl))
                .share();
    }
}
