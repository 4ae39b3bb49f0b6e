package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link DateField}. */
public final class ThemeSourceSerializers {
    /**
     * The cast fails if DateField.lazySerializer does not hold a Lazy.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) DateField.lazySerializer).getValue();
    }
}
