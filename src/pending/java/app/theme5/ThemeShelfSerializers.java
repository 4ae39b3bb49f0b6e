package app.theme5;

/** Companion accessor for the lazily created serializer of {@link ThemeEdge}. */
public final class ThemeShelfSerializers {
    public final ed.a_2 serializer() {
        // The cast fails if ThemeEdge.lazySerializer does not hold a vb.g_2.
        return (ed.a_2) ((vb.g_2) ThemeEdge.lazySerializer).getValue();
    }
}
