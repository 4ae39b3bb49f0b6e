package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link JarnApplicationHolder}. */
public final class ThemeTextRoleSerializers {
    public final KSerializer serializer() {
        // JarnApplicationHolder's serializer, which the serialization plugin caches.
        return JarnApplicationHolder.Companion.serializer();
    }
}
