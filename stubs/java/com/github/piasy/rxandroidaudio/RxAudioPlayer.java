// Stand-in for RxAndroidAudio's RxAudioPlayer: plays with MediaPlayer, emits true once playback completes.
package com.github.piasy.rxandroidaudio;

import android.media.MediaPlayer;
import android.net.Uri;

import io.reactivex.Observable;

public final class RxAudioPlayer {
    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();
    private MediaPlayer player;

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> play(PlayConfig config) {
        return Observable.create(emitter -> {
            stopPlay();
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(config.context, Uri.parse("android.resource://" + config.context.getPackageName() + "/" + config.rawRes));
            mp.setOnCompletionListener(m -> {
                release(m);
                emitter.onNext(true);
                emitter.onComplete();
            });
            mp.setOnErrorListener((m, what, extra) -> {
                release(m);
                emitter.tryOnError(new IllegalStateException("MediaPlayer error " + what + ", " + extra));
                return true;
            });
            mp.prepare();
            synchronized (this) {
                player = mp;
            }
            mp.start();
        });
    }

    private synchronized void release(MediaPlayer m) {
        if (player == m) player = null;
        m.release();
    }

    public synchronized void stopPlay() {
        if (player == null) return;
        player.stop();
        player.release();
        player = null;
    }
}
