package app.theme5;

import kotlin.Lazy;

/** Companion accessor for the lazily created serializer of {@link Corner}. */
public final class ThemeRootSerializers {
    /**
     * The cast fails if Corner.lazySerializer does not hold a Lazy.
     */
    public final ed.a_2 serializer() {
        return (ed.a_2) ((Lazy) Corner.lazySerializer).getValue();
    }
}
