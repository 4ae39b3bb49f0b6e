package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link Corner}. */
public final class ThemeRootSerializers {
    /**
     * The cast fails if Corner.lazySerializer does not hold a Lazy.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Corner.lazySerializer).getValue();
    }
}
