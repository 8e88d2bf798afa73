/*
 * Plays one of three bundled sounds chosen by a constant. Each call creates a new MediaPlayer that
 * releases itself when playback ends.
 */
package health.lm.com.component_base.util;

import android.content.Context;
import android.media.MediaPlayer;

import health.lm.com.component_base.R;

public class PlayAudioHelper {

    /**
     * Each of these values maps to a raw resource in play. Any other value makes play do nothing.
     */
    public static final int GUZHANG = 1;
    public static final int RING = 2;
    public static final int BEEP = 3;

    private static PlayAudioHelper playAudioHelper;
    /**
     * Refers only to the latest player. Earlier players are released by their own completion
     * listener, not by a later call.
     */
    private MediaPlayer mediaPlayer;

    private PlayAudioHelper() {

    }

    public static PlayAudioHelper getInstance() {
        if (playAudioHelper == null) {
            playAudioHelper = new PlayAudioHelper();
        }
        return playAudioHelper;
    }

    public void play(Context context, int value) {
        int id = 0;
        switch (value) {
            case GUZHANG:
                id = R.raw.guzhang;
                break;
            case RING:
                id = R.raw.ring;
                break;
            case BEEP:
                id = R.raw.zxing_beep;
                break;
        }
        // The id stays 0 for an unknown value, so nothing is created or played.
        if (id == 0) {
            return;
        }
        mediaPlayer = MediaPlayer.create(context, id);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }
}
