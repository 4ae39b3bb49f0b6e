package app.theme5;

import kotlin.Lazy;

/** Companion accessor for the lazily created serializer of {@link GameMode}. */
public final class ThemeSerializers {
    /**
     * The cast fails if GameMode.lazySerializer does not hold a Lazy.
     */
    public final ed.a_2 serializer() {
        return (ed.a_2) ((Lazy) GameMode.lazySerializer).getValue();
    }
}
