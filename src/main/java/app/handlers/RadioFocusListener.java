package app.handlers;

import android.media.AudioManager;

import com.awkng.player.activity.RadioActivity;

/**
 * AudioManager focus change listener for RadioActivity.
 * Handles LOSS and LOSS_TRANSIENT to pause playback.
 */
public final class RadioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final RadioActivity radioActivity;

    public RadioFocusListener(RadioActivity radioActivity) {
        this.radioActivity = radioActivity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Only a loss or a transient loss pauses. Other changes, including
        // can-duck loss and focus gain, are ignored, and exceptions from the static player are
        // only logged.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            try {
                if (RadioActivity.player.isPlaying()) {
                    radioActivity.pausePlayback();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
