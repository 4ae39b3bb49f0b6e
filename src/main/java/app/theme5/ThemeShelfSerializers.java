package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link ThemeEdge}. */
public final class ThemeShelfSerializers {
    public final KSerializer serializer() {
        // ThemeEdge's serializer, which the serialization plugin caches.
        return ThemeEdge.Companion.serializer();
    }
}
