// Stand-in for UMeng social ShareAction: WeChat is not installed here, so share() says so, unless a test set
// UMShareAPI.testWeChatUser (then the share counts as sent and is kept in testShared; nothing leaves the device).
package com.umeng.socialize;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareAction {
    /** Read by tests: each share sent to WeChat, as "platform image-URL", oldest first. */
    public static final List<String> testShared = new CopyOnWriteArrayList<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public void share() {
        if (UMShareAPI.testWeChatUser == null) {
            Toast.makeText(activity, "本地需要安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            testShared.add(platform + " " + image.toUrl());
        }
    }
}
