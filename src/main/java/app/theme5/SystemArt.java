/*
 * Serializable ArtSpec that wraps a single ArtKind value, with equality, hashing and text form all
 * based on that kind alone.
 */
package app.theme5;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
@StabilityInferred(parameters = 1)
public final class SystemArt implements ArtSpec {
    public static final ThemeMediaCompanion Companion;

    /**
     * Holds one serializer created lazily by a SerializerProvider; PUBLICATION mode lets racing
     * threads each build it but keeps only the first result published.
     */
    public static final Lazy[] serializers;
    public ArtKind kind;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemArt)) {
            return false;
        }
        SystemArt systemArt = (SystemArt) other;
        // Compares kind with ==, so two instances are equal only when they hold the identical kind
        // reference.
        return this.kind == systemArt.kind;
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode();
    }

    @Override
    public final String toString() {
        return "SystemArt(kind=" + this.kind + ")";
    }

    static {
        ThemeMediaCompanion companion = new ThemeMediaCompanion();
        Companion = companion;
        Lazy[] lazies = new Lazy[1];
        lazies[0] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(12));
        serializers = lazies;
    }
}
