package app.theme5;

/** Companion accessor for the lazily created serializer of {@link JarnApplicationHolder}. */
public final class ThemeTextRoleSerializers {
    public final ed.a_2 serializer() {
        // The cast fails if JarnApplicationHolder.lazySerializer does not hold a vb.g_2.
        return (ed.a_2) ((vb.g_2) JarnApplicationHolder.lazySerializer).getValue();
    }
}
