package androidx.media3.common.audio;

import android.media.AudioManager;

/**
 * Forwards each audio focus change code, with the manager held in a, to a static AudioFocusManager
 * method; a must be set before any callback arrives.
 */
public final class b_2 implements AudioManager.OnAudioFocusChangeListener {
    public AudioFocusManager a;

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        AudioFocusManager.a(this.a, i);
    }
}
