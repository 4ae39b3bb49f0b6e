package app.theme5;

import kotlin.Lazy;

/** Companion accessor for the lazily created serializer of {@link ThemeEdge}. */
public final class ThemeShelfSerializers {
    public final ed.a_2 serializer() {
        // The cast fails if ThemeEdge.lazySerializer does not hold a Lazy.
        return (ed.a_2) ((Lazy) ThemeEdge.lazySerializer).getValue();
    }
}
