package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link DateField}. */
public final class ThemeSourceSerializers {
    /**
     * DateField's serializer, which the serialization plugin caches.
     */
    public final KSerializer serializer() {
        return DateField.Companion.serializer();
    }
}
