package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link ThemeEdge}. */
public final class ThemeShelfSerializers {
    public final KSerializer serializer() {
        // The cast fails if ThemeEdge.lazySerializer does not hold a Lazy.
        return (KSerializer) ((Lazy) ThemeEdge.lazySerializer).getValue();
    }
}
