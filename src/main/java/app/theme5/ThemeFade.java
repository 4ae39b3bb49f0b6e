/*
 * Holds a ThemeEdge and a float length, encoded through ThemeFadeSerializer, with value-based
 * equality over both fields.
 */
package app.theme5;

import androidx.compose.runtime.internal.StabilityInferred;
import lambdas.LazySerializerFactory;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@StabilityInferred(parameters = 1)
@Serializable(with = ThemeFadeSerializer.class)
public final class ThemeFade {
    public static final ThemeFadeCompanion Companion = new ThemeFadeCompanion();
    /**
     * Has two slots: the first lazily builds a serializer in PUBLICATION mode, and the second
     * stays null.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazySerializerFactory(14)), null};
    public ThemeEdge edge;
    public float length;

    public ThemeFade(ThemeEdge edge, float length) {
        // Rejects a null edge with NullPointerException; only the no-argument constructor leaves
        // edge null.
        edge.getClass();
        this.edge = edge;
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeFade)) {
            return false;
        }
        ThemeFade themeFade = (ThemeFade) other;
        if (this.edge != themeFade.edge) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and treats 0.0f as different from -0.0f, unlike
        // ==.
        return Float.compare(this.length, themeFade.length) == 0;
    }

    @Override
    public int hashCode() {
        // A null edge contributes 0, so ThemeFade() hashes to Float.hashCode(0.0f), which is 0.
        return ((this.edge == null ? 0 : this.edge.hashCode()) * 31) + Float.hashCode(this.length);
    }

    /**
     * Leaves edge null and length at 0.0f, so equals and hashCode must cope with a null edge.
     */
    public ThemeFade() {
    }

    @Override
    public String toString() {
        ThemeEdge edge = this.edge;
        float length = this.length;
        return "ThemeFade(edge=" + edge + ", length=" + length + ")";
    }
}
