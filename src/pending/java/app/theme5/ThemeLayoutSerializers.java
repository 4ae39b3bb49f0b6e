package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link DateFormat2}. */
public final class ThemeLayoutSerializers {
    public final KSerializer serializer() {
        // The cast fails if DateFormat2.lazySerializer does not hold a Lazy.
        return (KSerializer) ((Lazy) DateFormat2.lazySerializer).getValue();
    }
}
