package app.theme5;

import kotlin.Lazy;

/** Companion accessor for the lazily created serializer of {@link DateField}. */
public final class ThemeSourceSerializers {
    /**
     * The cast fails if DateField.lazySerializer does not hold a Lazy.
     */
    public final ed.a_2 serializer() {
        return (ed.a_2) ((Lazy) DateField.lazySerializer).getValue();
    }
}
