package androidx.media3.common.audio;

import android.content.Context;

import s5.y_2;

/**
 * Each get call runs AudioFocusManager.b on context b again; nothing is cached here.
 */
public final class c_2 implements y_2 {
    public Context b;

    @Override // s5.y_2
    public final Object get() {
        return AudioFocusManager.b(this.b);
    }
}
