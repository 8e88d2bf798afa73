// Stand-in for UMeng social ShareAction: WeChat is not installed here, so share() says so, unless a test set
// UMShareAPI.testWeChatUser (then the share counts as sent; nothing leaves the device).
package com.umeng.socialize;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public void share() {
        if (UMShareAPI.testWeChatUser == null) {
            Toast.makeText(activity, "本地需要安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
