// Stand-in for RxAndroidAudio's PlayConfig: which raw resource to play.
package com.github.piasy.rxandroidaudio;

import android.content.Context;

public class PlayConfig {
    final Context context;
    final int rawRes;

    private PlayConfig(Context context, int rawRes) {
        this.context = context;
        this.rawRes = rawRes;
    }

    public static Builder res(Context context, int rawRes) {
        return new Builder(context, rawRes);
    }

    public static class Builder {
        private final Context context;
        private final int rawRes;

        Builder(Context context, int rawRes) {
            this.context = context.getApplicationContext();
            this.rawRes = rawRes;
        }

        public PlayConfig build() {
            return new PlayConfig(context, rawRes);
        }
    }
}
