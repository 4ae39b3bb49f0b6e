package app.theme5;

/** Companion accessor for the lazily created serializer of {@link Corner}. */
public final class ThemeRootSerializers {
    /**
     * The cast fails if Corner.lazySerializer does not hold a vb.g_2.
     */
    public final ed.a_2 serializer() {
        return (ed.a_2) ((vb.g_2) Corner.lazySerializer).getValue();
    }
}
