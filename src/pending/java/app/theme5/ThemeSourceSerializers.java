package app.theme5;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link DateField}. */
public final class ThemeSourceSerializers {
    /**
     * The cast fails if DateField.lazySerializer does not hold a vb.g_2.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((vb.g_2) DateField.lazySerializer).getValue();
    }
}
