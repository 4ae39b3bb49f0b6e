package app.theme5;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link GameMode}. */
public final class ThemeSerializers {
    /**
     * The cast fails if GameMode.lazySerializer does not hold a vb.g_2.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((vb.g_2) GameMode.lazySerializer).getValue();
    }
}
