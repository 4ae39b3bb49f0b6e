package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link GameMode}. */
public final class ThemeSerializers {
    /**
     * The cast fails if GameMode.lazySerializer does not hold a Lazy.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) GameMode.lazySerializer).getValue();
    }
}
