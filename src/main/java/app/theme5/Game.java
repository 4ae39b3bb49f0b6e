/*
 * A serializable value holding a single GameMode; its equality, hash and string form all come from
 * that one field.
 */
package app.theme5;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@StabilityInferred(parameters = 1)
@Serializable
public final class Game implements SystemBase {
    public static final GameCompanion Companion = new GameCompanion();
    /**
     * A single entry, which belongs to field.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(25))};
    public GameMode field;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares with ==, so two Games are equal only when they reference the identical GameMode
        // object.
        return (other instanceof Game) && this.field == ((Game) other).field;
    }

    @Override
    public int hashCode() {
        return this.field.hashCode();
    }

    @Override
    public String toString() {
        return "Game(field=" + this.field + ")";
    }
}
