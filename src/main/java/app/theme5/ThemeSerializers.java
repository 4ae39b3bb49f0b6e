package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link GameMode}. */
public final class ThemeSerializers {
    /**
     * GameMode's serializer, which the serialization plugin caches.
     */
    public final KSerializer serializer() {
        return GameMode.Companion.serializer();
    }
}
