package app.theme5;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link Corner}. */
public final class ThemeRootSerializers {
    /**
     * The cast fails if Corner.lazySerializer does not hold a vb.g_2.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((vb.g_2) Corner.lazySerializer).getValue();
    }
}
