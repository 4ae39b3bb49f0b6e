package app.theme5;

/** Companion accessor for the lazily created serializer of {@link DateFormat2}. */
public final class ThemeLayoutSerializers {
    public final ed.a_2 serializer() {
        // The cast fails if DateFormat2.lazySerializer does not hold a vb.g_2.
        return (ed.a_2) ((vb.g_2) DateFormat2.lazySerializer).getValue();
    }
}
