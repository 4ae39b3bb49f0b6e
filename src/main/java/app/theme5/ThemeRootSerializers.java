package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link Corner}. */
public final class ThemeRootSerializers {
    /**
     * Corner's serializer, which the serialization plugin caches.
     */
    public final KSerializer serializer() {
        return Corner.Companion.serializer();
    }
}
