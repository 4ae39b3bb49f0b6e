package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link JarnApplicationHolder}. */
public final class ThemeTextRoleSerializers {
    public final KSerializer serializer() {
        // The cast fails if JarnApplicationHolder.lazySerializer does not hold a Lazy.
        return (KSerializer) ((Lazy) JarnApplicationHolder.lazySerializer).getValue();
    }
}
