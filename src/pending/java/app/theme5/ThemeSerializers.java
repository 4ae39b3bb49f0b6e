package app.theme5;

/** Companion accessor for the lazily created serializer of {@link GameMode}. */
public final class ThemeSerializers {
    /**
     * The cast fails if GameMode.lazySerializer does not hold a vb.g_2.
     */
    public final ed.a_2 serializer() {
        return (ed.a_2) ((vb.g_2) GameMode.lazySerializer).getValue();
    }
}
