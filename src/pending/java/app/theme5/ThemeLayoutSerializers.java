package app.theme5;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link DateFormat2}. */
public final class ThemeLayoutSerializers {
    public final KSerializer serializer() {
        // The cast fails if DateFormat2.lazySerializer does not hold a vb.g_2.
        return (KSerializer) ((vb.g_2) DateFormat2.lazySerializer).getValue();
    }
}
