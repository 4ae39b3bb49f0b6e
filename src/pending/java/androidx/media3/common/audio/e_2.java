package androidx.media3.common.audio;

import android.util.Pair;

import s5.m_2;

/**
 * Captures a, b and c for each apply; an input that is not a Pair throws ClassCastException.
 */
public final class e_2 implements m_2 {
    public long a;
    public DefaultGainProvider.FadeProvider b;
    public long c;

    @Override // s5.m_2
    public final Object apply(Object obj) {
        long j = this.a;
        return DefaultGainProvider.Builder.a(j, this.b, this.c, (Pair) obj);
    }
}
