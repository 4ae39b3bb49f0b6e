package app.theme5;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link ThemeEdge}. */
public final class ThemeShelfSerializers {
    public final KSerializer serializer() {
        // The cast fails if ThemeEdge.lazySerializer does not hold a vb.g_2.
        return (KSerializer) ((vb.g_2) ThemeEdge.lazySerializer).getValue();
    }
}
