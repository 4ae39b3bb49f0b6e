package androidx.media3.common.audio;

import android.util.Pair;

import com.google.common.base.Function;

/**
 * Function that passes each Pair input, with the stored long a, fade provider b and long c, to a
 * static builder method and returns its result; a non-Pair input makes the cast throw.
 */
public final class e_2 implements Function {
    public long a;
    public DefaultGainProvider.FadeProvider b;
    public long c;

    @Override // Function
    public final Object apply(Object obj) {
        long j = this.a;
        return DefaultGainProvider.Builder.a(j, this.b, this.c, (Pair) obj);
    }
}
