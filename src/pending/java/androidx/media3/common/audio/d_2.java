package androidx.media3.common.audio;

/**
 * Runnable that hands the stored handler b and int c to a static method, so that call can be run
 * later as a task.
 */
public final class d_2 implements Runnable {
    public AudioFocusRequestCompat.OnAudioFocusChangeListenerHandlerCompat b;
    public int c;

    @Override // java.lang.Runnable
    public final void run() {
        AudioFocusRequestCompat.OnAudioFocusChangeListenerHandlerCompat.a(this.b, this.c);
    }
}
