// Stand-in for GSYVideoPlayer StandardGSYVideoPlayer: a FrameLayout playing one URL in a VideoView.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView mVideoView;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** cacheWithPlay and title are not used: the VideoView streams the URL and shows no title. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mVideoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public void startPlayLogic() {
        mVideoView.seekTo(0);
        mVideoView.start();
    }

    public void onVideoPause() {
        mVideoView.pause();
    }
}
