package app.theme5;

/** Companion accessor for the lazily created serializer of {@link DateField}. */
public final class ThemeSourceSerializers {
    /**
     * The cast fails if DateField.lazySerializer does not hold a vb.g_2.
     */
    public final ed.a_2 serializer() {
        return (ed.a_2) ((vb.g_2) DateField.lazySerializer).getValue();
    }
}
