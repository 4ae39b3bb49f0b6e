package androidx.media3.common.audio;

import android.content.Context;

import com.google.common.base.Supplier;

/**
 * Supplier that calls a static AudioFocusManager method with context b on each get; nothing is
 * cached.
 */
public final class c_2 implements Supplier {
    public Context b;

    @Override // Supplier
    public final Object get() {
        return AudioFocusManager.b(this.b);
    }
}
