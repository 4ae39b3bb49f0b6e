package app.theme5;
import kotlinx.serialization.KSerializer;

/** Companion accessor for the lazily created serializer of {@link JarnApplicationHolder}. */
public final class ThemeTextRoleSerializers {
    public final KSerializer serializer() {
        // The cast fails if JarnApplicationHolder.lazySerializer does not hold a vb.g_2.
        return (KSerializer) ((vb.g_2) JarnApplicationHolder.lazySerializer).getValue();
    }
}
