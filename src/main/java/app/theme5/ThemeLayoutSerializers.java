package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link DateFormat2}. */
public final class ThemeLayoutSerializers {
    public final KSerializer serializer() {
        // DateFormat2's serializer, which the serialization plugin caches.
        return DateFormat2.Companion.serializer();
    }
}
