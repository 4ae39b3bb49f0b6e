package app.theme5;

import kotlin.Lazy;

/** Companion accessor for the lazily created serializer of {@link DateFormat2}. */
public final class ThemeLayoutSerializers {
    public final ed.a_2 serializer() {
        // The cast fails if DateFormat2.lazySerializer does not hold a Lazy.
        return (ed.a_2) ((Lazy) DateFormat2.lazySerializer).getValue();
    }
}
