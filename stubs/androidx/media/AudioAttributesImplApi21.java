// Stand-in for androidx.media's AudioAttributesImplApi21 (wraps platform AudioAttributes).
package androidx.media;

import android.media.AudioAttributes;

public class AudioAttributesImplApi21 implements AudioAttributesImpl {
    public final AudioAttributes mAudioAttributes;

    public AudioAttributesImplApi21(AudioAttributes audioAttributes) {
        this.mAudioAttributes = audioAttributes;
    }

    @Override
    public Object getAudioAttributes() {
        return mAudioAttributes;
    }
}
