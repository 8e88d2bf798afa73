// Stand-in for UMeng social UMShareAPI: WeChat is not installed here, so authorisation fails, unless a test set
// testWeChatUser; then both calls complete with that user's map on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** Set by tests only: the signed-in WeChat user (keys openid, unionid, name, iconurl), null = WeChat not installed. */
    public static volatile Map<String, String> testWeChatUser;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 0, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 2, listener);
    }

    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        Map<String, String> user = testWeChatUser;
        MAIN.post(() -> {
            listener.onStart(platform);
            if (user == null) {
                listener.onError(platform, action, new IllegalStateException("WeChat is not installed"));
            } else {
                listener.onComplete(platform, action, new HashMap<>(user));
            }
        });
    }
}
